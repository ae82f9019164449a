package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stand-in for the academy REST backend ("https://academy.example/"), which can't be had: a small
 * working replacement on 127.0.0.1 that answers every call of com.sylarel.academy.webservices.AcademyApi
 * (POST api/...) with JSON in the shapes the app's model classes read. The catalogue comes from the
 * data folder (see Catalogue); accounts, verification codes, enrolments, progress, quiz results,
 * ratings and searches are kept in memory until reset(). Mail is not sent: it goes to an outbox
 * (getOutbox()) and is printed. Also serves by GET the pictures, uploads, certificates, badges and
 * CMS pages it links to. A quiz is passed with at least PASS_PERCENT % of the answers right.
 * Run: mvn -q exec:java -Dport=8080 [-Ddata=stubs/server/data]
 */
public class AcademyServer {

    /** The least share of right answers, in percent, that passes a quiz. */
    static final int PASS_PERCENT = 50;

    /** The category whose courses make marketingCoursesArr. */
    static final String MARKETING = "marketing";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Catalogue catalogue;
    private final HttpServer server;
    private final Path uploads;
    private final Random random = new Random();

    private static class User {
        String id, firstName, lastName, email, password, code, image = "";
        boolean verified;
        Map<String, String> socialIds = new HashMap<>();
    }

    private static class Enrolment {
        String childPosition = "0,0", currentSlug, length = "0";
    }

    private static class Rating {
        float rating;
        String review, date, deviceType;
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    /** user id -> course slug -> enrolment, in enrolment order */
    private final Map<String, LinkedHashMap<String, Enrolment>> enrolments = new HashMap<>();
    /** course slug -> user id -> rating */
    private final Map<String, LinkedHashMap<String, Rating>> ratings = new HashMap<>();
    /** lower-case word -> {word as first typed, count} */
    private final Map<String, Object[]> searches = new LinkedHashMap<>();
    /** user id + "/" + course slug -> {correct, total} of the pass */
    private final Map<String, int[]> passes = new HashMap<>();
    private final List<String> outbox = new ArrayList<>();
    private int nextUserId;

    private AcademyServer(Catalogue catalogue, int port) throws IOException {
        this.catalogue = catalogue;
        uploads = Files.createTempDirectory("academy-uploads");
        // Plain HTTP on the loopback address only: no TLS, and only this machine can connect,
        // where the app's own backend is reached over https.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        reset();
        server.start();
    }

    public static void main(String[] args) {
        int port = Integer.getInteger("port", 8080);
        File data = new File(System.getProperty("data", "stubs/server/data"));
        AcademyServer s = start(port, data);
        System.out.println("Academy stub backend on " + s.getUrl() + " (data " + data + ")");
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port) with the catalogue of dataDir. */
    public static AcademyServer start(int port, File dataDir) {
        try {
            return new AcademyServer(Catalogue.load(dataDir, GSON), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Forgets users, codes, enrolments, progress, quiz results, ratings, searches, mail and uploads. */
    public synchronized void reset() {
        users.clear();
        enrolments.clear();
        ratings.clear();
        searches.clear();
        passes.clear();
        outbox.clear();
        nextUserId = 1;
        File[] files = uploads.toFile().listFiles();
        for (File f : files == null ? new File[0] : files) {
            f.delete();
        }
    }

    /** Each mail "sent", as "To: <email>\nSubject: ...\n\n<body>". */
    public synchronized List<String> getOutbox() {
        return new ArrayList<>(outbox);
    }

    public void stop() {
        server.stop(0);
        reset();
        uploads.toFile().delete();
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
                return;
            }
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readBody(ex, p, files);
            Object answer = path.startsWith("/api/") ? call(path.substring(5), p, files) : null;
            if (answer == null) {
                send(ex, 404, "text/plain", ("No such call: " + path).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Fills p from a form, a multipart form (file parts go to files) or a JSON object. */
    private static void readBody(HttpExchange ex, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            // ISO-8859-1 keeps one char per byte, so file parts come back byte for byte
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                Matcher name = NAME.matcher(headers);
                if (!name.find()) {
                    continue;
                }
                if (FILENAME.matcher(headers).find()) {
                    files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (type.startsWith("application/json")) {
            JsonObject json = GSON.fromJson(new String(body, StandardCharsets.UTF_8), JsonObject.class);
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                p.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    p.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
    }

    private Object call(String name, Map<String, String> p, Map<String, byte[]> files) throws IOException {
        switch (name) {
            case "category": return category();
            case "all_courses": return courses(p, false);
            case "subcategory_courses": return courses(p, true);
            case "signup": return signUp(p);
            case "resend_code": return resendCode(p);
            case "verify": return verify(p);
            case "login": return login(p);
            case "social_login": return socialLogin(p);
            case "forgot_password": return forgotPassword(p);
            case "reset_password": return resetPassword(p);
            case "update_profile": return updateProfile(p, files);
            case "my_courses": return myCourses(p);
            case "course_detail": return courseDetail(p);
            case "enroll": return enroll(p);
            case "section_detail": return sectionDetail(p);
            case "update_course_length": return updateCourseLength(p);
            case "quiz": return quiz(p);
            case "submit_score": return submitScore(p);
            case "set_rating": return setRating(p);
            case "cms": return cms(p);
            default: return null;
        }
    }

    /** GET: images/<course slug or instructor-id>.png, uploads/<file>, certificate|badge/<user>/<course>, page/<cms key>. */
    private void serveFile(HttpExchange ex, String path) throws IOException {
        String[] parts = path.substring(1).split("/");
        byte[] body = null;
        String type = "image/png";
        if (parts.length == 2 && parts[0].equals("images") && parts[1].endsWith(".png")) {
            String name = parts[1].substring(0, parts[1].length() - 4);
            boolean known = catalogue.course(name) != null
                    || name.startsWith("instructor-") && catalogue.instructor(name.substring(11)) != null;
            body = known ? png(name.hashCode(), false) : null;
        } else if (parts.length == 2 && parts[0].equals("uploads") && new File(uploads.toFile(), parts[1]).isFile()) {
            body = Files.readAllBytes(uploads.resolve(parts[1]));
            type = "image/jpeg";
        } else if (parts.length == 3 && (parts[0].equals("certificate") || parts[0].equals("badge"))) {
            String course = parts[2].replaceAll("\\.(pdf|png)$", "");
            int[] result = passes.get(parts[1] + "/" + course);
            if (result != null && parts[0].equals("badge")) {
                body = png(course.hashCode(), true);
            } else if (result != null) {
                User u = users.get(parts[1]);
                body = certificate(u.firstName + " " + u.lastName, catalogue.course(course).title, result);
                type = "application/pdf";
            }
        } else if (parts.length == 2 && parts[0].equals("page") && catalogue.cms.containsKey(parts[1])) {
            body = ("<html><body>" + catalogue.cms.get(parts[1]) + "</body></html>").getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        if (body == null) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, type, body);
        }
    }

    /** A 320x180 picture in a colour from the seed: a thumbnail, or a gold-ringed badge. */
    private static byte[] png(int seed, boolean badge) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB(Math.floorMod(seed, 360) / 360f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 320, 180);
        g.setColor(badge ? new Color(0xD4A017) : Color.WHITE);
        g.fillOval(110, 40, 100, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF certificate. */
    private static byte[] certificate(String name, String course, int[] result) {
        String text = "BT /F1 28 Tf 60 320 Td (Certificate of Completion) Tj /F1 20 Tf 0 -60 Td (" + pdf(name)
                + ") Tj /F1 14 Tf 0 -40 Td (has passed the " + pdf(course) + " quiz with " + result[0] + " of "
                + result[1] + " answers right.) Tj 0 -30 Td (" + LocalDate.now() + ") Tj ET";
        String[] objects = {
                "<</Type/Catalog/Pages 2 0 R>>",
                "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 420]/Resources<</Font<</F1 4 0 R>>>>/Contents 5 0 R>>",
                "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer <</Size 6/Root 1 0 R>>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdf(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    // ---- answers ----

    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** {status, message, response}; a null response is left out. */
    private static Map<String, Object> answer(boolean status, String message, Object response) {
        return obj("status", status, "message", message, "response", response);
    }

    private Map<String, Object> fail(String message) {
        return answer(false, message, null);
    }

    private static String get(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v.trim();
    }

    private String label(String key) {
        return catalogue.label(key);
    }

    // ---- catalogue ----

    private Object category() {
        List<Catalogue.Course> newest = new ArrayList<>(catalogue.courses);
        newest.sort(Comparator.comparing((Catalogue.Course c) -> c.last_updated).reversed());
        List<Catalogue.Course> popular = new ArrayList<>(catalogue.courses);
        popular.sort(Comparator.comparingInt(this::students).thenComparingDouble(this::average).reversed());
        List<Object> marketing = new ArrayList<>();
        for (Catalogue.Course c : catalogue.courses) {
            if (c.category.equals(MARKETING)) {
                marketing.add(card(c));
            }
        }
        List<Object> categories = new ArrayList<>();
        for (Catalogue.Category c : catalogue.categories) {
            List<Object> subs = new ArrayList<>();
            for (Catalogue.Subcategory s : c.subcategories) {
                subs.add(obj("sub_cat_name", s.name, "sub_cat_slug", s.slug));
            }
            categories.add(obj("parent_cat_icon", c.icon, "parent_cat_name", c.name, "parent_cat_slug", c.slug,
                    "parent_icon_unicode", c.icon_unicode, "subcategoryArr", subs));
        }
        return answer(true, label("data_found"), obj(
                "newCoursesArr", cards(newest.subList(0, Math.min(6, newest.size()))),
                "popularCoursesArr", cards(popular.subList(0, Math.min(6, popular.size()))),
                "marketingCoursesArr", marketing,
                "categoryArr", categories,
                "count_total_courses", catalogue.courses.size(),
                "languageArr", catalogue.languageArr(getUrl()),
                "mostlySearchArr", topSearches()));
    }

    private List<Object> cards(List<Catalogue.Course> courses) {
        List<Object> list = new ArrayList<>();
        for (Catalogue.Course c : courses) {
            list.add(card(c));
        }
        return list;
    }

    /** New/Popular/MarketingCoursesArr */
    private Map<String, Object> card(Catalogue.Course c) {
        return obj("id", c.id, "slug", c.slug, "title", c.title, "short_description", c.short_description,
                "last_updated", c.last_updated, "thumbnail_alt", c.title, "course_duration", Catalogue.hms(Catalogue.seconds(c)),
                "course_image", image(c.slug), "total_lesson", String.valueOf(Catalogue.lessonCount(c)),
                "level", c.level, "rating", oneDecimal(average(c)), "language", c.language);
    }

    private String image(String name) {
        return getUrl() + "images/" + name + ".png";
    }

    private static String oneDecimal(double d) {
        return String.format(Locale.ROOT, "%.1f", d);
    }

    private List<Object> topSearches() {
        List<Object[]> list = new ArrayList<>(searches.values());
        list.sort((a, b) -> (Integer) b[1] - (Integer) a[1]);
        List<Object> top = new ArrayList<>();
        for (Object[] s : list.subList(0, Math.min(10, list.size()))) {
            top.add(obj("word", s[0], "totalcount", String.valueOf(s[1]), "key_string", ((String) s[0]).toLowerCase(Locale.ROOT)));
        }
        return top;
    }

    /**
     * all_courses and subcategory_courses: subcat (a subcategory or category slug) or query (every
     * word in title, description, category, subcategory or instructor), then rating (minimum average),
     * level (empty or "all_courses" = any) and sort_by ("newest", "oldest"; empty or "both" = catalogue order).
     */
    private Object courses(Map<String, String> p, boolean bySubcategory) {
        String subcat = get(p, "subcat");
        String query = get(p, "query").toLowerCase(Locale.ROOT);
        String level = get(p, "level");
        double minRating = get(p, "rating").isEmpty() ? 0 : Double.parseDouble(get(p, "rating"));
        if (bySubcategory && !query.isEmpty()) {
            Object[] s = searches.computeIfAbsent(query, k -> new Object[]{get(p, "query"), 0});
            s[1] = (Integer) s[1] + 1;
        }
        List<Catalogue.Course> found = new ArrayList<>();
        for (Catalogue.Course c : catalogue.courses) {
            boolean match = !bySubcategory || subcat.isEmpty() || c.subcategory.equals(subcat) || c.category.equals(subcat);
            String text = (c.title + " " + c.short_description + " " + catalogue.category(c.category).name + " "
                    + catalogue.subcategoryName(c) + " " + catalogue.instructor(c.instructor).name).toLowerCase(Locale.ROOT);
            for (String word : bySubcategory && !query.isEmpty() ? query.split("\\s+") : new String[0]) {
                match &= text.contains(word);
            }
            if (match && average(c) >= minRating
                    && (level.isEmpty() || level.equals("all_courses") || level.equalsIgnoreCase(c.level))) {
                found.add(c);
            }
        }
        String sort = get(p, "sort_by");
        if (sort.equals("newest") || sort.equals("oldest")) {
            found.sort(Comparator.comparing((Catalogue.Course c) -> c.last_updated));
            if (sort.equals("newest")) {
                Collections.reverse(found);
            }
        }
        if (found.isEmpty()) {
            return answer(true, label("no_result_found"), obj());
        }
        List<Object> rows = new ArrayList<>();
        for (Catalogue.Course c : found) {
            // CoursesArr has no slug: the app opens the course by cat_slug
            rows.add(obj("cat_slug", c.slug, "title", c.title, "short_description", c.short_description,
                    "last_updated", c.last_updated, "rating", (int) Math.round(average(c)),
                    "course_duration", Catalogue.hms(Catalogue.seconds(c)), "language", c.language,
                    "course_image", image(c.slug), "total_lesson", String.valueOf(Catalogue.lessonCount(c)), "level", c.level));
        }
        return answer(true, label("data_found"), obj("CoursesArr", rows));
    }

    /** Seed reviews and users' ratings, the users' newest first. */
    private List<Catalogue.Review> reviews(Catalogue.Course c) {
        List<Catalogue.Review> list = new ArrayList<>();
        for (Map.Entry<String, Rating> e : ratings.getOrDefault(c.slug, new LinkedHashMap<>()).entrySet()) {
            User u = users.get(e.getKey());
            Catalogue.Review r = new Catalogue.Review();
            r.user_name = u.firstName + " " + u.lastName;
            r.user_image = u.image;
            r.rating = e.getValue().rating;
            r.review = e.getValue().review;
            r.date_added = e.getValue().date;
            list.add(0, r);
        }
        list.addAll(c.reviews);
        return list;
    }

    private double average(Catalogue.Course c) {
        List<Catalogue.Review> reviews = reviews(c);
        double sum = 0;
        for (Catalogue.Review r : reviews) {
            sum += r.rating;
        }
        return reviews.isEmpty() ? 0 : sum / reviews.size();
    }

    /** The data's earlier students plus this server's enrolments. */
    private int students(Catalogue.Course c) {
        int n = c.students;
        for (Map<String, Enrolment> e : enrolments.values()) {
            n += e.containsKey(c.slug) ? 1 : 0;
        }
        return n;
    }

    private Object cms(Map<String, String> p) {
        String page = get(p, "page");
        String value = catalogue.cms.get(page);
        if (value == null) {
            return fail(label("no_content_available"));
        }
        return answer(true, "", obj("contentData", obj("key", page, "value", value)));
    }

    // ---- accounts ----

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private Map<String, Object> userData(User u, String loginType, String loginId) {
        return obj("userData", obj("user_id", u.id, "first_name", u.firstName, "last_name", u.lastName,
                "email", u.email, "user_image", u.image, "login_type", loginType, "login_id", loginId));
    }

    private void mail(String to, String subject, String body) {
        String mail = "To: " + to + "\nSubject: " + subject + "\n\n" + body;
        outbox.add(mail);
        System.out.println("[AcademyServer] mail sent:\n" + mail + "\n[AcademyServer] end of mail");
    }

    /** A new six-digit code that no other user is waiting to enter. */
    private void newCode(User u) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (byCode(code) != null);
        u.code = code;
        mail(u.email, "Your verification code", "Hello " + u.firstName + ",\n\nYour verification code is " + code
                + ".\nEnter it in the app to verify your e-mail address.");
    }

    private User byCode(String code) {
        for (User u : users.values()) {
            if (!u.verified && code.equals(u.code)) {
                return u;
            }
        }
        return null;
    }

    /** The user signed in with this login_type ("2" Google, "3" Facebook) and login_id, or null. */
    private User bySocialId(String type, String id) {
        for (User u : users.values()) {
            if (id.equals(u.socialIds.get(type))) {
                return u;
            }
        }
        return null;
    }

    private Object signUp(Map<String, String> p) {
        String email = get(p, "email");
        if (get(p, "first_name").isEmpty() || get(p, "last_name").isEmpty() || email.isEmpty() || get(p, "password").isEmpty()) {
            return fail(label("please_provide_all_required_field"));
        }
        User u = byEmail(email);
        if (u != null && u.verified) {
            return fail(label("you_are_already_registered"));
        }
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            users.put(u.id, u);
        }
        u.firstName = get(p, "first_name");
        u.lastName = get(p, "last_name");
        u.email = email;
        u.password = get(p, "password");
        newCode(u);
        return answer(true, "A verification code has been sent to " + email, null);
    }

    private Object resendCode(Map<String, String> p) {
        User u = byEmail(get(p, "email"));
        if (u == null) {
            return fail(label("email_address_not_registered"));
        }
        if (u.verified) {
            return fail(label("you_are_already_registered_with_us_login_to_continue"));
        }
        newCode(u);
        return answer(true, "A new verification code has been sent to " + u.email, null);
    }

    private Object verify(Map<String, String> p) {
        User u = byCode(get(p, "verification_code"));
        if (u == null) {
            return fail(label("verification_code_is_not_valid"));
        }
        u.verified = true;
        u.code = null;
        return answer(true, label("successfully_login"), userData(u, "1", u.id));
    }

    private Object login(Map<String, String> p) {
        User u = byEmail(get(p, "email"));
        if (u == null) {
            return fail(label("email_address_not_registered"));
        }
        if (u.password == null || !u.password.equals(get(p, "password"))) {
            return fail("The e-mail address or the password is not correct");
        }
        if (!u.verified) {
            return fail("Please verify your e-mail address first");
        }
        return answer(true, label("successfully_login"), userData(u, "1", u.id));
    }

    /** login_type "2" (Google) or "3" (Facebook): the user with that login_id, else with that e-mail, else a new one. */
    private Object socialLogin(Map<String, String> p) {
        String type = get(p, "login_type");
        String id = get(p, "login_id");
        if (!(type.equals("2") || type.equals("3")) || id.isEmpty()) {
            return fail(label("please_provide_all_required_field"));
        }
        User found = bySocialId(type, id);
        if (found == null && !get(p, "email").isEmpty()) {
            found = byEmail(get(p, "email"));
        }
        if (found == null) {
            found = new User();
            found.id = String.valueOf(nextUserId++);
            found.firstName = get(p, "first_name");
            found.lastName = get(p, "last_name");
            found.email = get(p, "email");
            users.put(found.id, found);
        }
        found.socialIds.put(type, id);
        found.verified = true;
        found.code = null;
        return answer(true, label("successfully_login"), userData(found, type, id));
    }

    private Object forgotPassword(Map<String, String> p) {
        User u = byEmail(get(p, "email"));
        if (u == null) {
            return fail(label("email_address_not_registered"));
        }
        StringBuilder password = new StringBuilder();
        String chars = "abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 8; i++) {
            password.append(chars.charAt(random.nextInt(chars.length())));
        }
        u.password = password.toString();
        mail(u.email, "Your new password", "Hello " + u.firstName + ",\n\nYour new password is " + u.password
                + "\nSign in with it and change it under Account > Reset Password.");
        return answer(true, label("password_successfully_sent_on_email"), null);
    }

    private Object resetPassword(Map<String, String> p) {
        User u = byEmail(get(p, "email"));
        if (u == null) {
            return fail(label("email_address_not_registered"));
        }
        String newPassword = get(p, "new_password");
        if (newPassword.isEmpty()) {
            return fail(label("new_password_empty"));
        }
        if (u.password == null || !u.password.equals(get(p, "current_password"))) {
            return fail(label("current_password_not_match"));
        }
        if (!newPassword.equals(get(p, "confirm_password"))) {
            return fail(label("con_new_not_match"));
        }
        u.password = newPassword;
        return answer(true, "Your password has been changed", null);
    }

    /** The user by login_type + login_id ("1" = user id, "2"/"3" = social id), else by e-mail. */
    private Object updateProfile(Map<String, String> p, Map<String, byte[]> files) throws IOException {
        String type = get(p, "login_type");
        String id = get(p, "login_id");
        User u = null;
        if (type.equals("1")) {
            u = users.get(id);
        } else if (type.equals("2") || type.equals("3")) {
            u = bySocialId(type, id);
        } else {
            u = byEmail(get(p, "email"));
        }
        if (u == null) {
            return fail(label("invalid_user_id"));
        }
        User other = byEmail(get(p, "email"));
        if (other != null && other != u) {
            return fail(label("you_are_already_registered"));
        }
        u.firstName = get(p, "first_name").isEmpty() ? u.firstName : get(p, "first_name");
        u.lastName = get(p, "last_name").isEmpty() ? u.lastName : get(p, "last_name");
        u.email = get(p, "email").isEmpty() ? u.email : get(p, "email");
        byte[] image = files.get("user_image");
        if (image != null && image.length > 0) {
            String name = "user-" + u.id + "-" + System.currentTimeMillis() + ".jpeg";
            Files.write(uploads.resolve(name), image);
            u.image = getUrl() + "uploads/" + name;
        }
        if (type.isEmpty()) {
            // no login_type sent: a user without a password signed in socially
            boolean social = u.password == null && !u.socialIds.isEmpty();
            type = social ? u.socialIds.keySet().iterator().next() : "1";
            id = social ? u.socialIds.get(type) : u.id;
        }
        return answer(true, label("data_saved"), userData(u, type, id));
    }

    // ---- courses of a user ----

    private Object myCourses(Map<String, String> p) {
        String userId = get(p, "user_id");
        if (!users.containsKey(userId)) {
            return fail(label("invalid_user_id"));
        }
        List<Map.Entry<String, Enrolment>> list = new ArrayList<>(enrolments.getOrDefault(userId, new LinkedHashMap<>()).entrySet());
        if (list.isEmpty()) {
            return fail("You have not enrolled in any course yet");
        }
        List<Object> rows = new ArrayList<>();
        for (int i = list.size() - 1; i >= 0; i--) {
            Catalogue.Course c = catalogue.course(list.get(i).getKey());
            Enrolment e = list.get(i).getValue();
            Rating r = ratings.getOrDefault(c.slug, new LinkedHashMap<>()).get(userId);
            rows.add(obj("course_id", c.id, "slug", c.slug, "title", c.title, "short_description", c.short_description,
                    "last_updated", c.last_updated, "thumbnail_alt", c.title, "course_image", image(c.slug),
                    "language", c.language, "level", c.level, "rating", r == null ? 0 : (int) r.rating,
                    "review", r == null ? "" : r.review, "total_lesson", String.valueOf(Catalogue.lessonCount(c)),
                    "course_duration", Catalogue.hms(Catalogue.seconds(c)),
                    "instructor_name", catalogue.instructor(c.instructor).name,
                    "child_position", e.childPosition, "current_slug", e.currentSlug, "app_update_course_length", e.length));
        }
        return answer(true, label("data_found"), obj("myCourses", rows));
    }

    private Object courseDetail(Map<String, String> p) {
        Catalogue.Course c = catalogue.course(get(p, "slug"));
        if (c == null) {
            return fail("Course not found");
        }
        boolean enrolled = enrolments.getOrDefault(get(p, "user_id"), new LinkedHashMap<>()).containsKey(c.slug);
        int seconds = Catalogue.seconds(c);
        String lessons = String.valueOf(Catalogue.lessonCount(c));
        double average = average(c);
        String ceil = String.valueOf((int) Math.ceil(average));
        List<Catalogue.Review> reviews = reviews(c);

        int[] stars = new int[6];
        List<Object> userReviews = new ArrayList<>();
        for (Catalogue.Review r : reviews) {
            stars[Math.round(r.rating)]++;
            userReviews.add(obj("user_name", r.user_name, "date_added", r.date_added, "rating", oneDecimal(r.rating),
                    // a reviewer with no picture has none, not an empty address
                    "user_image", "".equals(r.user_image) ? null : r.user_image, "review", r.review));
        }
        List<String> progressBar = new ArrayList<>();
        for (int s = 5; s >= 1; s--) {
            progressBar.add(String.valueOf(reviews.isEmpty() ? 0 : stars[s] * 100 / reviews.size()));
        }

        List<Object> sections = new ArrayList<>();
        for (int i = 0; i < c.sections.size(); i++) {
            Catalogue.Section s = c.sections.get(i);
            sections.add(obj("section_id", c.id + "-" + (i + 1), "title", s.title,
                    "section_total_lesson", String.valueOf(s.lessons.size()),
                    "section_total_time", Catalogue.hms(Catalogue.seconds(s)), "section_lessons", lessonRows(s)));
        }

        List<Catalogue.Course> related = new ArrayList<>();
        for (Catalogue.Course o : catalogue.courses) {
            if (o != c && o.subcategory.equals(c.subcategory)) {
                related.add(o);
            }
        }
        for (Catalogue.Course o : catalogue.courses) {
            if (o != c && !related.contains(o) && o.category.equals(c.category)) {
                related.add(o);
            }
        }
        List<Object> relatedRows = new ArrayList<>();
        for (Catalogue.Course o : related.subList(0, Math.min(4, related.size()))) {
            relatedRows.add(obj("title", o.title, "short_description", o.short_description, "last_updated", o.last_updated,
                    "number_of_lessons", String.valueOf(Catalogue.lessonCount(o)),
                    "duration", Catalogue.hms(Catalogue.seconds(o)), "thumbnail", image(o.slug), "slug", o.slug,
                    "language", o.language));
        }

        Catalogue.Instructor in = catalogue.instructor(c.instructor);
        int inCourses = 0, inReviews = 0, inStudents = 0;
        for (Catalogue.Course o : catalogue.courses) {
            if (o.instructor.equals(in.id)) {
                inCourses++;
                inReviews += reviews(o).size();
                inStudents += students(o);
            }
        }

        return answer(true, "", obj(
                "course_detail", obj("course_id", c.id, "title", c.title, "short_description", c.short_description,
                        "description", c.description, "last_updated", c.last_updated, "level", c.level,
                        "language", c.language, "rating", oneDecimal(average), "average_ceil_rating", ceil,
                        "number_of_enrolments", String.valueOf(students(c)), "total_lesson", lessons,
                        "total_lesson_time", Catalogue.hms(seconds), "instructor_name", in.name,
                        "what_you_will_learn", c.what_you_will_learn),
                "right_side_enrolled_detail", obj("video_url", c.preview_video, "thumbnail_url", image(c.slug),
                        "thumbnail_alt", c.title, "price", label("free"), "enroll", enrolled ? "1" : "0",
                        "enroll_key", c.slug,
                        "includes", obj("on_demand_video", (seconds + 59) / 60 + " mins on-demand video",
                                "full_lifetime", "Full lifetime access", "lessons", lessons + " lessons",
                                "access_on_mobile", "Access on mobile and TV")),
                "student_feed_back", obj("average_ceil_rating", ceil, "progress_bar", progressBar),
                "section_lesson", sections,
                "about_instructor", obj("instructor_name", in.name, "title", in.title, "biography", in.biography,
                        "instructor_image", image("instructor-" + in.id), "thumbnail_alt", in.name,
                        "courses", String.valueOf(inCourses), "reviews", String.valueOf(inReviews),
                        "students", String.valueOf(inStudents)),
                "requirement", c.requirements,
                "related_courses", relatedRows,
                "user_reviews", userReviews));
    }

    private static List<Object> lessonRows(Catalogue.Section s) {
        List<Object> rows = new ArrayList<>();
        for (Catalogue.Lesson l : s.lessons) {
            rows.add(obj("title", l.title, "duration", l.duration, "lesson_slug", l.slug));
        }
        return rows;
    }

    private Object enroll(Map<String, String> p) {
        String userId = get(p, "user_id");
        Catalogue.Course c = catalogue.course(get(p, "slug"));
        if (!users.containsKey(userId)) {
            return fail(label("invalid_user_id"));
        }
        if (c == null) {
            return fail("Course not found");
        }
        Map<String, Enrolment> mine = enrolments.computeIfAbsent(userId, k -> new LinkedHashMap<>());
        if (mine.containsKey(c.slug)) {
            return answer(true, "You are already enrolled in " + c.title, null);
        }
        Enrolment e = new Enrolment();
        e.currentSlug = c.sections.get(0).lessons.get(0).slug;
        mine.put(c.slug, e);
        return answer(true, c.title + " " + label("has_been_added_successfully"), null);
    }

    private Object sectionDetail(Map<String, String> p) {
        Catalogue.Course c = catalogue.course(get(p, "cat_slug"));
        Catalogue.Lesson l = c == null ? null : Catalogue.lesson(c, get(p, "lesson_slug"));
        if (l == null) {
            return fail(label("no_content_available"));
        }
        List<Object> sidebar = new ArrayList<>();
        for (Catalogue.Section s : c.sections) {
            sidebar.add(obj("title", s.title, "course_slug", c.slug, "section_total_lesson", String.valueOf(s.lessons.size()),
                    "section_total_time", Catalogue.hms(Catalogue.seconds(s)), "section_lessons", lessonRows(s)));
        }
        return answer(true, "", obj("course_content_sidebar", sidebar,
                "lesson_detail", obj("summary", l.summary, "video_url", l.video_url, "update_date", l.update_date,
                        "provider", l.video_url.isEmpty() ? "" : "html5", "attachment", "", "attachment_type", "")));
    }

    private Object updateCourseLength(Map<String, String> p) {
        Catalogue.Course c = catalogue.course(get(p, "course_id"));
        Enrolment e = c == null ? null : enrolments.getOrDefault(get(p, "user_id"), new LinkedHashMap<>()).get(c.slug);
        if (e == null) {
            return fail("You are not enrolled in this course");
        }
        e.childPosition = get(p, "child_position").isEmpty() ? e.childPosition : get(p, "child_position");
        e.currentSlug = get(p, "current_slug").isEmpty() ? e.currentSlug : get(p, "current_slug");
        e.length = get(p, "app_update_course_length").isEmpty() ? e.length : get(p, "app_update_course_length");
        return answer(true, label("data_saved"), obj("lastdata", obj("child_position", e.childPosition,
                "current_slug", e.currentSlug, "app_update_course_length", e.length)));
    }

    // ---- quiz and rating ----

    /** The questions, or once passed no questions but the result, certificate and badge. */
    private Object quiz(Map<String, String> p) {
        Catalogue.Course c = catalogue.course(get(p, "course_slug"));
        if (c == null || !Catalogue.QUIZ_LESSON.equals(get(p, "lesson_slug")) || Catalogue.lesson(c, Catalogue.QUIZ_LESSON) == null) {
            return fail("There is no quiz for this lesson");
        }
        String userId = get(p, "user_id");
        if (!users.containsKey(userId)) {
            return fail(label("login_quiz"));
        }
        int[] passed = passes.get(userId + "/" + c.slug);
        if (passed != null) {
            return passed(userId, c, passed);
        }
        List<Object> questions = new ArrayList<>();
        for (Catalogue.Question q : c.quiz.questions) {
            List<Object> options = new ArrayList<>();
            for (String o : q.options) {
                options.add(obj("text", o));
            }
            questions.add(obj("quiz_id", c.quiz.id, "question_id", q.id, "question_title", q.title,
                    "number_of_options", String.valueOf(q.options.size()), "options", options,
                    "correct_answers_no", q.correct));
        }
        return answer(true, "", obj("quiz_question_answer", questions));
    }

    private Object passed(String userId, Catalogue.Course c, int[] result) {
        String message = "<h3>" + label("congratulations") + "</h3><p>" + label("you_have_successfully_completed_the_appy_pie_certification_by_answering")
                + " " + result[0] + "/" + result[1] + " " + label("questions_correctly_in_the_quiz") + "</p><p>"
                + label("click_on_below_link_to_download_your_certificate") + "</p>";
        return answer(true, message, obj("resultData", result(result),
                "certificateLink", getUrl() + "certificate/" + userId + "/" + c.slug + ".pdf",
                "badgeLink", getUrl() + "badge/" + userId + "/" + c.slug + ".png"));
    }

    private static Map<String, Object> result(int[] result) {
        return obj("correct_answer", String.valueOf(result[0]), "total_question", String.valueOf(result[1]));
    }

    /** Passed with at least PASS_PERCENT % of total_question right; a pass is kept. */
    private Object submitScore(Map<String, String> p) {
        Catalogue.Course c = catalogue.courseByQuiz(get(p, "quiz_id"));
        String userId = get(p, "user_id");
        if (c == null || !users.containsKey(userId)) {
            return fail(label("invalid_user_id"));
        }
        int[] result = {Integer.parseInt(get(p, "correct_answer")), Integer.parseInt(get(p, "total_question"))};
        if (result[1] > 0 && result[0] * 100 >= result[1] * PASS_PERCENT) {
            passes.put(userId + "/" + c.slug, result);
            return passed(userId, c, result);
        }
        return answer(false, "<h3>Not passed yet</h3><p>You answered " + result[0] + " of " + result[1]
                + " questions correctly. You need at least " + PASS_PERCENT + "% to pass.</p><p>Please try again.</p>",
                obj("resultData", result(result)));
    }

    private Object setRating(Map<String, String> p) {
        String userId = get(p, "user_id");
        Catalogue.Course c = catalogue.course(get(p, "course_id"));
        if (!users.containsKey(userId) || c == null) {
            return fail(label("invalid_user_id"));
        }
        float value = get(p, "rating").isEmpty() ? 0 : Float.parseFloat(get(p, "rating"));
        if (value <= 0 || value > 5) {
            return fail(label("please_select_rating"));
        }
        Rating r = new Rating();
        r.rating = value;
        r.review = get(p, "review");
        r.date = LocalDate.now().toString();
        r.deviceType = get(p, "device_type");
        LinkedHashMap<String, Rating> course = ratings.computeIfAbsent(c.slug, k -> new LinkedHashMap<>());
        course.remove(userId);
        course.put(userId, r);
        return answer(true, "Thank you for rating " + c.title, obj("userData", obj("user_id", userId,
                "ratable_id", c.id, "ratable_type", "course", "rating", oneDecimal(value), "review", r.review,
                "date_added", r.date, "device_type", r.deviceType)));
    }
}
