package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the course catalogue of the academy backend: the read-only data the replacement
 * server (AcademyServer) answers from. Read from a data folder: catalogue.json (categories,
 * instructors, courses with their sections, lessons, seed reviews and quiz), cms.json (the CMS
 * pages by key) and languageArr.json (the app's labels, in English).
 */
class Catalogue {

    /** The lesson slug the app opens the quiz for. */
    static final String QUIZ_LESSON = "certification-quiz";

    static class Category {
        String slug, name, icon, icon_unicode;
        List<Subcategory> subcategories;
    }

    static class Subcategory {
        String slug, name;
    }

    static class Instructor {
        String id, name, title, biography;
    }

    static class Course {
        String id, slug, title, short_description, description, category, subcategory, level, language,
                last_updated, instructor, preview_video;
        int students;
        List<String> what_you_will_learn, requirements;
        List<Section> sections;
        List<Review> reviews;
        Quiz quiz;
    }

    static class Section {
        String title;
        List<Lesson> lessons;
    }

    static class Lesson {
        String slug, title, duration, summary, video_url, update_date;
    }

    /** A review: the seed ones come from the data, the users' ones from set_rating. */
    static class Review {
        String user_name, review, date_added, user_image = "";
        float rating;
    }

    static class Quiz {
        String id;
        List<Question> questions;
    }

    /** A quiz question; correct is the 1-based number of the right option. */
    static class Question {
        String id, title;
        List<String> options;
        int correct;
    }

    List<Category> categories;
    List<Instructor> instructors;
    List<Course> courses;
    transient Map<String, String> cms;
    transient JsonObject languageArr;

    static Catalogue load(File dir, Gson gson) throws IOException {
        Catalogue c = gson.fromJson(read(new File(dir, "catalogue.json")), Catalogue.class);
        c.cms = gson.fromJson(read(new File(dir, "cms.json")), new TypeToken<Map<String, String>>() {
        }.getType());
        c.languageArr = gson.fromJson(read(new File(dir, "languageArr.json")), JsonObject.class);
        return c;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The course with this slug or id, or null. */
    Course course(String slugOrId) {
        for (Course c : courses) {
            if (c.slug.equals(slugOrId) || c.id.equals(slugOrId)) {
                return c;
            }
        }
        return null;
    }

    Course courseByQuiz(String quizId) {
        for (Course c : courses) {
            if (c.quiz.id.equals(quizId)) {
                return c;
            }
        }
        return null;
    }

    Instructor instructor(String id) {
        for (Instructor i : instructors) {
            if (i.id.equals(id)) {
                return i;
            }
        }
        return null;
    }

    Category category(String slug) {
        for (Category c : categories) {
            if (c.slug.equals(slug)) {
                return c;
            }
        }
        return null;
    }

    String subcategoryName(Course course) {
        for (Subcategory s : category(course.category).subcategories) {
            if (s.slug.equals(course.subcategory)) {
                return s.name;
            }
        }
        return "";
    }

    static Lesson lesson(Course course, String slug) {
        for (Section s : course.sections) {
            for (Lesson l : s.lessons) {
                if (l.slug.equals(slug)) {
                    return l;
                }
            }
        }
        return null;
    }

    static int lessonCount(Course course) {
        int n = 0;
        for (Section s : course.sections) {
            n += s.lessons.size();
        }
        return n;
    }

    static int seconds(Section section) {
        int total = 0;
        for (Lesson l : section.lessons) {
            String[] hms = l.duration.split(":");
            total += Integer.parseInt(hms[0]) * 3600 + Integer.parseInt(hms[1]) * 60 + Integer.parseInt(hms[2]);
        }
        return total;
    }

    static int seconds(Course course) {
        int total = 0;
        for (Section s : course.sections) {
            total += seconds(s);
        }
        return total;
    }

    static String hms(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** A label of languageArr, e.g. "no_result_found". */
    String label(String key) {
        return languageArr.get(key).getAsString();
    }

    /** languageArr with "{base}" in its links replaced by the server's URL. */
    JsonObject languageArr(String baseUrl) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : languageArr.entrySet()) {
            copy.addProperty(e.getKey(), e.getValue().getAsString().replace("{base}", baseUrl));
        }
        return copy;
    }
}
