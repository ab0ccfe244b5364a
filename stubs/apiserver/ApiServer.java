/*
 * Replacement for the app's API server, which can't be had here: answers getUserDescByUserId and
 * getSocialCommunity by id from api-server.json beside this file, an unknown id or call with 404.
 * okhttp's MockWebServer does the HTTP; point MainApplication.BaseUrl at url("/").
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ApiServer extends Dispatcher {
    private final JsonObject data;

    private ApiServer() {
        data = new Gson().fromJson(new InputStreamReader(
                ApiServer.class.getResourceAsStream("api-server.json"), StandardCharsets.UTF_8), JsonObject.class);
    }

    /** Starts the server on a free local port. */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new ApiServer());
        server.start();
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        JsonElement item = null;
        if (url.encodedPath().equals("/user/getUserDescByUserId")) {
            item = find("users", url.queryParameter("userId"));
        } else if (url.encodedPath().equals("/socialCommunity/getSocialCommunity")) {
            item = find("groups", url.queryParameter("id"));
        }
        if (item == null) {
            return new MockResponse().setResponseCode(404);
        }
        JsonObject body = new JsonObject();
        body.addProperty("code", 200);
        body.add("data", item);
        body.addProperty("message", "success");
        body.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    private JsonElement find(String section, String id) {
        return id == null ? null : data.getAsJsonObject(section).get(id);
    }
}
