package com.quavizo.app.core.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import security.Base64Utils;
import security.CryptoUtils;
import security.SignUtils;

/** The request body the repositories build: signed, encrypted, and read back as the server reads it. */
@RunWith(RobolectricTestRunner.class)
public class RequestProtocolTest {

    private static Map<String, String> decode(String data) throws Exception {
        String base64 = URLDecoder.decode(data, "UTF-8");
        String query = new String(CryptoUtils.decrypt(Base64Utils.decode(base64)), StandardCharsets.UTF_8);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return fields;
    }

    private static String signOf(Map<String, String> fields) {
        Map<String, String> unsigned = new TreeMap<>(fields);
        unsigned.remove("sign");
        return SignUtils.sign(unsigned);
    }

    @Test
    public void postDataDecryptsToTheSignedFields() throws Exception {
        Map<String, String> params = new TreeMap<>();
        params.put("page_id", "43");
        params.put("keyword", "星穹 & 原神");
        String data = new BaseRepository().createPostData(params);

        Map<String, String> fields = decode(data);
        assertEquals("43", fields.get("page_id"));
        assertEquals("星穹 & 原神", fields.get("keyword"));
        assertEquals("1", fields.get("client_type"));
        assertTrue(fields.containsKey("tgid"));
        assertEquals(signOf(fields), fields.get("sign"));

        fields.put("page_id", "44");
        assertNotEquals(signOf(fields), fields.get("sign"));
    }
}
