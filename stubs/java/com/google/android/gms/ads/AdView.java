/*
 * Stand-in for the ads library's banner view, which no registry here serves. It only lets the
 * layouts inflate and the screens call loadAd: no ad is ever fetched or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
