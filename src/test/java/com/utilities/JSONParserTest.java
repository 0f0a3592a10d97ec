/*
 * Checks makeHttpRequest against three addresses. One reply parses into an object with a Data
 * member. For the other two the call must give null, because either the request fails or the reply
 * is not a JSON object.
 */
package com.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONParserTest {

    @Test
    public void postsTheFormAndAnswersNullWhenTheRequestOrTheParseFails() throws Exception {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("method", "get"));
        params.add(new BasicNameValuePair("sms_id", "3"));
        JSONParser parser = new JSONParser();

        // The params form is posted as the request body, and asking for sms_id 3 must bring back
        // the title "Cake first" inside Data.
        assertEquals("Cake first", parser.makeHttpRequest("http://www.textsite.example/api/sms_api.php", "POST", params)
                .getJSONObject("Data").getString("title"));
        assertNull(parser.makeHttpRequest("http://www.sample-site.example/thumb/37.png", "POST", params));
        assertNull(parser.makeHttpRequest("http://unknown-host.example/api/sms_api.php", "POST", params));
    }
}
