package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The rules of the replacement backend that the app's jobs rest on, called over HTTP. */
public class AcademyServerTest {

    private static AcademyServer server;
    private final OkHttpClient http = new OkHttpClient();

    @BeforeClass
    public static void start() {
        server = AcademyServer.start(0, new File("stubs/server/data"));
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void reset() {
        server.reset();
    }

    @Test
    public void coursesFilterByMinimumRatingAndLevel() {
        // averages: html 4.7, javascript 3.7, android 4.5, seo 3.5, social 4.0, graphic 4.3, ux none, finance 2.5
        assertEquals(Arrays.asList("html-css-basics", "android-app-development", "social-media-strategy",
                "graphic-design-principles"), courses("4", "", ""));
        assertEquals(Arrays.asList("html-css-basics", "android-app-development"), courses("4.5", "all_courses", ""));
        assertEquals(Arrays.asList("android-app-development", "ux-research-methods"), courses("0", "expert", ""));
        assertEquals(Arrays.asList("android-app-development"), courses("4", "expert", ""));
        assertEquals(Arrays.asList(), courses("5", "", ""));
    }

    @Test
    public void coursesSortNewestOrOldest() {
        List<String> newest = Arrays.asList("ux-research-methods", "android-app-development", "social-media-strategy",
                "javascript-essentials", "small-business-finance", "html-css-basics", "seo-fundamentals",
                "graphic-design-principles");
        assertEquals(newest, courses("0", "", "newest"));
        List<String> oldest = new ArrayList<>(newest);
        Collections.reverse(oldest);
        assertEquals(oldest, courses("0", "", "oldest"));
    }

    @Test
    public void quizPassesFromHalfTheAnswersRight() {
        String userId = register("Lena", "lena@example.com", "Secret#123");

        JsonObject under = score(userId, 1, 4);
        assertFalse(under.get("status").getAsBoolean());
        assertTrue(under.get("message").getAsString().contains("You answered 1 of 4"));
        assertEquals(4, quiz(userId).getAsJsonArray("quiz_question_answer").size());

        JsonObject at = score(userId, 2, 4);
        assertTrue(at.get("status").getAsBoolean());
        JsonObject kept = quiz(userId);
        assertNull(kept.get("quiz_question_answer"));
        assertEquals("2", kept.getAsJsonObject("resultData").get("correct_answer").getAsString());
        assertTrue(kept.get("certificateLink").getAsString().endsWith("/certificate/" + userId + "/html-css-basics.pdf"));
    }

    @Test
    public void accountsCheckCodePasswordAndEmail() {
        post("api/signup", "first_name", "Lena", "last_name", "Page", "email", "lena@example.com",
                "password", "Secret#123", "lang", "en");
        String code = code("lena@example.com");
        String wrong = code.substring(0, 5) + (char) ('0' + (code.charAt(5) - '0' + 1) % 10);

        assertFailure("The verification code is not valid", post("api/verify", "verification_code", wrong, "lang", "en"));
        assertFailure("Please verify your e-mail address first", login("lena@example.com", "Secret#123"));
        assertTrue(post("api/verify", "verification_code", code, "lang", "en").get("status").getAsBoolean());

        assertFailure("The e-mail address or the password is not correct", login("lena@example.com", "Secret#124"));
        assertFailure("This e-mail address is not registered", login("lina@example.com", "Secret#123"));
        assertFailure("This e-mail address is already registered", post("api/signup", "first_name", "Other",
                "last_name", "One", "email", "LENA@example.com", "password", "Other#123", "lang", "en"));
        assertTrue(login("lena@example.com", "Secret#123").get("status").getAsBoolean());
    }

    private List<String> courses(String rating, String level, String sortBy) {
        JsonObject answer = post("api/all_courses", "rating", rating, "lang", "en", "sort_by", sortBy, "level", level);
        assertTrue(answer.get("status").getAsBoolean());
        List<String> slugs = new ArrayList<>();
        JsonElement rows = answer.getAsJsonObject("response").get("CoursesArr");
        for (JsonElement row : rows == null ? new JsonArray() : rows.getAsJsonArray()) {
            slugs.add(row.getAsJsonObject().get("cat_slug").getAsString());
        }
        return slugs;
    }

    private String register(String first, String email, String password) {
        post("api/signup", "first_name", first, "last_name", "Page", "email", email, "password", password, "lang", "en");
        return post("api/verify", "verification_code", code(email), "lang", "en")
                .getAsJsonObject("response").getAsJsonObject("userData").get("user_id").getAsString();
    }

    private static String code(String email) {
        List<String> outbox = server.getOutbox();
        Matcher code = Pattern.compile("\\b(\\d{6})\\b").matcher(outbox.get(outbox.size() - 1));
        assertTrue(outbox.get(outbox.size() - 1).startsWith("To: " + email + "\n") && code.find());
        return code.group(1);
    }

    private JsonObject login(String email, String password) {
        return post("api/login", "email", email, "password", password, "lang", "en");
    }

    private JsonObject quiz(String userId) {
        return post("api/quiz", "course_slug", "html-css-basics", "lesson_slug", "certification-quiz",
                "user_id", userId, "lang", "en").getAsJsonObject("response");
    }

    /** As the quiz screen sends it: a JSON body. */
    private JsonObject score(String userId, int correct, int total) {
        JsonObject body = new JsonObject();
        body.addProperty("total_question", total);
        body.addProperty("correct_answer", String.valueOf(correct));
        body.addProperty("user_id", userId);
        body.addProperty("quiz_id", "101");
        return call("api/submit_score", RequestBody.create(MediaType.parse("application/json"), body.toString()));
    }

    private static void assertFailure(String message, JsonObject answer) {
        assertFalse(answer.get("status").getAsBoolean());
        assertEquals(message, answer.get("message").getAsString());
    }

    private JsonObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return call(path, form.build());
    }

    private JsonObject call(String path, RequestBody body) {
        Request request = new Request.Builder().url(server.getUrl() + path).post(body).build();
        try (Response response = http.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
