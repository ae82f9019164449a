/*
 * Holds a flat set of independent String values, each in a private field with one public getter
 * that returns it and one public setter that replaces it, with no validation, parsing or derived
 * values. No constructor is declared, so the implicit no-argument constructor leaves every field
 * null until its setter runs, and fields can be set and read in any order. No field depends on
 * another, so changing one value never changes a second. The only method that reads many fields at
 * once is toString, which joins the fields declared before the accessors into one bracketed text,
 * in declaration order; the fields declared among the accessors further down are not part of it.
 */
package com.sylarel.academy.model.category;

/**
 * Instances are mutable and do not override equals or hashCode, so two objects holding identical
 * values are still unequal under equals and hash as distinct keys. The fields use plain assignment
 * with no synchronization, so an instance updated on one thread and read on another needs
 * coordination from the caller.
 */
public class LanguageArr {

    /**
     * This field opens the block, ending at forgot_password, that toString reports in exactly this
     * order; a field added to the block needs its own clause in toString to show up in that
     * output.
     */
    private String on_demand_videos;

    /**
     * The getter and setter repeat this exact spelling, so callers reach the value only through
     * getIntenet_connection and setIntenet_connection.
     */
    private String intenet_connection;

    private String congrats_you_are_successfully_pass;

    private String visit_website;

    /**
     * Starts with a capital letter, unlike most fields; the accessor names do not show that, but
     * the label in the toString output keeps the capital.
     */
    private String Go_to_login_page;

    private String view_certificate;

    private String password;

    private String about_us;

    /**
     * Separate from terms_and_condition, terms_of_use and link_terms_condition: each has its own
     * value, and setting one leaves the other three unchanged.
     */
    private String terms_conditions;

    private String check_your_connection;

    /**
     * Independent of how_to_make_an_app and link_how_to_create_an_app; each of the three is set
     * and read on its own.
     */
    private String how_to_create_an_app;

    private String welcome;

    private String system_language;

    /**
     * marketing_courses and marketing_courses_key are two unrelated slots; a value set through one
     * accessor pair is never visible through the other.
     */
    private String marketing_courses;

    private String new_password_empty;

    private String your_email;

    private String validate_email_empty;

    private String last_updated;

    private String sign_up;

    private String profile;

    private String submit_and_next;

    private String validate_last_name_empty;

    private String version;

    private String instruction_enroll;

    /**
     * A different field from validate_email_valid further down; code that reads one does not see a
     * value stored in the other.
     */
    private String valid_email_valid;

    /**
     * Kept apart from popular_courses, so both must be set if a caller relies on both.
     */
    private String popular_courses_key;

    private String verification_code_field;

    private String validate_first_name_empty;

    private String access_all_courses;

    private String your_password;

    private String actions;

    private String the_image_size_should_be;

    private String lessons;

    private String current_password_not_match;

    private String dashboard_instruction;

    /**
     * Distinct from students_enrolled; setting one does not fill the other.
     */
    private String students;

    private String expand_all;

    private String search;

    private String mins;

    private String manage_account;

    private String free;

    private String email;

    private String con_new_not_match;

    private String website;

    private String account_section;

    private String terms_and_condition;

    private String verification_code_is_not_valid;

    /**
     * download_certificate, view_certificate and click_on_below_link_to_download_your_certificate
     * are three separate values with no link between them in this class.
     */
    private String download_certificate;

    /**
     * One of several separate "nothing found" slots, alongside no_data_found,
     * no_search_value_found and data_found, each with its own accessor pair.
     */
    private String no_result_found;

    private String search_screen;

    private String register;

    private String featured;

    private String validate_password;

    private String enrol_a_student;

    private String view;

    private String no_credit_card_required;

    private String current_password_empty;

    private String view_more;

    private String instruction_profile;

    private String vimeo_api_key;

    private String my_account;

    private String confirm_password_empty;

    /**
     * Separate from sign_in_caps and sign_in_sign_up; sign_in_caps is also outside toString, so
     * only this one and sign_in_sign_up appear in that output.
     */
    private String sign_in;

    private String courses;

    private String created_by;

    private String password_empty;

    private String course_content;

    private String enter_verification_code;

    private String total_amount;

    private String login_enroll;

    private String about_course;

    private String instruction_rating;

    private String browse_categories;

    private String login_quiz;

    private String submit;

    private String description;

    private String update;

    private String view_less;

    /**
     * Independent of confirm_password_empty and con_new_not_match; the class never compares or
     * combines these values.
     */
    private String confirm_password;

    private String instruction_search;

    private String share_content_key;

    private String download_app_badge;

    private String choose_thumbnail;

    private String first_name;

    private String retry;

    private String apply;

    private String label_rate;

    private String get_enrolled_for_free;

    private String successfully_login;

    private String no_data_found;

    private String average_rating;

    private String message;

    private String home;

    private String password_weak;

    /**
     * content3, content2 and content1 are declared, and printed by toString, in descending order.
     * Content, with a capital letter, is a fourth and separate field, and it is the one getContent
     * returns.
     */
    private String content3;

    private String content2;

    private String content1;

    private String share_course;

    private String privacy_policy;

    private String new_password;

    private String paid;

    private String link_privacy_policy;

    private String please_share_public_review;

    private String current_password;

    /**
     * Capitalised and separate from whats_new; getWhats_new_key and getWhats_new read different
     * fields.
     */
    private String Whats_new_key;

    private String questions_correctly_in_the_quiz;

    private String no_search_value_found;

    private String sign_in_sign_up;

    private String you_are_already_registered;

    private String tap_to_login;

    private String student_feedback;

    /**
     * logout and log_out are two fields with two accessor pairs; a caller that sets one and reads
     * the other gets null unless both were set.
     */
    private String logout;

    private String navigation;

    private String password_successfully_sent_on_email;

    /**
     * Distinct from dashboard_instruction; each is assigned only by its own setter.
     */
    private String dashboard;

    private String already_have_an_account;

    private String link_website;

    /**
     * title1, title2 and title3 are declared with banner_title between title1 and title2, and
     * toString keeps that order, so the three titles are not adjacent in the output.
     */
    private String title1;

    private String banner_title;

    private String title2;

    private String title3;

    private String preview_course;

    private String question_forgot;

    private String link_about_us;

    private String all_courses;

    /**
     * enrolment, enrolment_date, enrolled_course, enrol_history and enrol_a_student are five
     * independent values; none is derived from another.
     */
    private String enrolment;

    private String data_saved;

    private String user_id;

    private String reset_password;

    /**
     * The inner capital S is part of the name, and the accessors keep it: getQuiz_Section and
     * setQuiz_Section.
     */
    private String quiz_Section;

    private String reset;

    private String browse;

    private String status;

    private String you_have_successfully_completed_the_appy_pie_certification_by_answering;

    private String left_menu;

    private String label_publish;

    private String my_wishlist;

    /**
     * One of several separate login-related slots, with login_screen, login_enroll, login_quiz,
     * tap_to_login and click_here_login, and no shared state among them.
     */
    private String login;

    private String get_youtube_api_key;

    private String popular_courses;

    private String file;

    private String verify;

    private String download_successfully;

    private String youtube_api_key;

    private String did_not_receive_verification_code;

    private String please_provide_all_required_field;

    private String grow_your_business_and_tech_skills;

    /**
     * Capitalised and independent of already_have_an_account; the accessor pair for each reads and
     * writes only its own field.
     */
    private String Already_have_an_account_Login;

    private String my_courses;

    private String question;

    private String take_again;

    private String label_public_review;

    private String last_name;

    private String tabs_screen;

    private String whats_new;

    private String you_have_to_allow_permission;

    private String curriculum;

    private String filter;

    private String report;

    private String enrolment_date;

    private String banner_sub_title;

    private String students_enrolled;

    private String data_found;

    private String dont_have_account_signUp;

    private String problem_in_store_data;

    private String server_error;

    private String enrolled_course;

    private String other_related_courses;

    private String terms_of_use;

    private String has_been_added_successfully;

    private String my_messages;

    private String email_address_not_registered;

    private String view_app_badge;

    private String reviews;

    private String link_terms_condition;

    private String click_here_login;

    private String settings;

    private String online_courses;

    private String includes;

    private String category_thumbnail;

    private String log_out;

    private String collapse_all;

    /**
     * Starts with a capital letter; its setter relies on Java's case-sensitivity to assign without
     * this.
     */
    private String What_you_learn;

    private String instructor;

    /**
     * Capitalised, and unrelated to content1, content2 and content3 despite the similar name.
     */
    private String Content;

    private String how_to_make_an_app;

    /**
     * A different field from start_learning_free, which is declared further down and is not
     * printed by toString.
     */
    private String start_learning_for_free;

    private String click_on_below_link_to_download_your_certificate;

    private String verification_code;

    private String validate_email_valid;

    private String enrol_history;

    /**
     * Separate from instruction_rating, average_rating and label_rate; the class holds each value
     * as text and never combines or converts them.
     */
    private String please_select_rating;

    private String email_id_not_valid;

    private String read_more;

    private String congratulations;

    private String marketing_courses_key;

    private String login_screen;

    private String you_are_already_registered_with_us_login_to_continue;

    private String about_the_instructor;

    private String link_make_an_app;

    private String requirements;

    private String student_email_verification;

    private String invalid_user_id;

    private String no_content_available;

    private String did_not_receive_an_otp;

    private String account;

    private String link_how_to_create_an_app;

    /**
     * Last field of the toString block; any field declared after this line is missing from
     * toString output unless a clause is added there.
     */
    private String forgot_password;

    /**
     * From here on, fields and their accessors are declared side by side; Java lets a method use a
     * field declared further down the class, so declaring the accessor before the field on the
     * next lines is fine.
     */
    public String getSigned_in_yet() {
        return signed_in_yet;
    }

    public void setSigned_in_yet(String signed_in_yet) {
        this.signed_in_yet = signed_in_yet;
    }

    /**
     * Like every field from here on, it is left out of toString, so its value never appears in
     * that text.
     */
    private String signed_in_yet;

    /**
     * Not the same as forgot_password above; the two fields are set and read separately, and only
     * forgot_password is printed by toString.
     */
    private String forgot;

    public String getForgot() {
        return forgot;
    }

    public void setForgot(String forgot) {
        this.forgot = forgot;
    }

    public String getSign_in_caps() {
        return sign_in_caps;
    }

    public void setSign_in_caps(String sign_in_caps) {
        this.sign_in_caps = sign_in_caps;
    }

    /**
     * Independent of sign_in; setting either one leaves the other untouched.
     */
    private String sign_in_caps;

    public String getSing_up_caps() {
        return sing_up_caps;
    }

    public void setSing_up_caps(String sing_up_caps) {
        this.sing_up_caps = sing_up_caps;
    }

    /**
     * The accessor names keep this spelling exactly: getSing_up_caps and setSing_up_caps.
     */
    private String sing_up_caps;

    public String getBy() {
        return by;
    }

    public void setBy(String by) {
        this.by = by;
    }

    private String by;

    /**
     * Held as a String, so any count placed here stays as text; this class neither parses it nor
     * checks that it is numeric.
     */
    private String no_of_course;

    public String getNo_of_course() {
        return no_of_course;
    }

    public void setNo_of_course(String no_of_course) {
        this.no_of_course = no_of_course;
    }

    public String getSort_by() {
        return sort_by;
    }

    public void setSort_by(String sort_by) {
        this.sort_by = sort_by;
    }

    /**
     * The class stores this value as given and applies no ordering of its own.
     */
    private String sort_by;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    private String level;

    private String top_searches;

    public String getTop_searches() {
        return top_searches;
    }

    public void setTop_searches(String top_searches) {
        this.top_searches = top_searches;
    }

    /**
     * share_with_us and you_have_not are declared together, and their accessors follow in the same
     * order.
     */
    private String share_with_us;
    private String you_have_not;

    public String getShare_with_us() {
        return share_with_us;
    }

    public void setShare_with_us(String share_with_us) {
        this.share_with_us = share_with_us;
    }

    public String getYou_have_not() {
        return you_have_not;
    }

    public void setYou_have_not(String you_have_not) {
        this.you_have_not = you_have_not;
    }

    /**
     * These three fields are declared together, followed by their accessors in the same order;
     * none of them is part of toString.
     */
    private String here_we_go;
    private String to_get_password;
    private String send;

    public String getHere_we_go() {
        return here_we_go;
    }

    public void setHere_we_go(String here_we_go) {
        this.here_we_go = here_we_go;
    }

    public String getTo_get_password() {
        return to_get_password;
    }

    public void setTo_get_password(String to_get_password) {
        this.to_get_password = to_get_password;
    }

    public String getSend() {
        return send;
    }

    public void setSend(String send) {
        this.send = send;
    }

    /**
     * Separate from start_learning_for_free; the two hold their own values, and only
     * start_learning_for_free is printed by toString.
     */
    private String start_learning_free;
    /**
     * Unrelated to verification_code, verification_code_field and enter_verification_code; none of
     * these fields reads or updates the others.
     */
    private String code;

    private String to_get_verified;

    public String getStart_learning_free() {
        return start_learning_free;
    }

    public void setStart_learning_free(String start_learning_free) {
        this.start_learning_free = start_learning_free;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTo_get_verified() {
        return to_get_verified;
    }

    public void setTo_get_verified(String to_get_verified) {
        this.to_get_verified = to_get_verified;
    }

    /**
     * time and count_down are plain Strings: no parsing, arithmetic or ticking happens here, and
     * whatever text the setter receives is returned unchanged.
     */
    private String time;
    private String count_down;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCount_down() {
        return count_down;
    }

    public void setCount_down(String count_down) {
        this.count_down = count_down;
    }

    /**
     * The getters of the first block start here and follow the field declaration order. Each
     * returns the stored reference itself, or null if the setter was never called; String is
     * immutable, so a caller cannot change the held value through that reference.
     */
    public String getOn_demand_videos() {
        return on_demand_videos;
    }

    /**
     * Each setter stores its argument as given: null and empty strings are accepted without
     * checks, and a later call replaces the earlier value with no record of it kept.
     */
    public void setOn_demand_videos(String on_demand_videos) {
        this.on_demand_videos = on_demand_videos;
    }

    public String getIntenet_connection() {
        return intenet_connection;
    }

    public void setIntenet_connection(String intenet_connection) {
        this.intenet_connection = intenet_connection;
    }

    public String getCongrats_you_are_successfully_pass() {
        return congrats_you_are_successfully_pass;
    }

    public void setCongrats_you_are_successfully_pass(String congrats_you_are_successfully_pass) {
        this.congrats_you_are_successfully_pass = congrats_you_are_successfully_pass;
    }

    public String getVisit_website() {
        return visit_website;
    }

    public void setVisit_website(String visit_website) {
        this.visit_website = visit_website;
    }

    public String getGo_to_login_page() {
        return Go_to_login_page;
    }

    /**
     * The assignment needs no this, because the lowercase parameter go_to_login_page is a
     * different identifier from the capitalised field Go_to_login_page in case-sensitive Java.
     * Renaming the parameter to match the field exactly would make the statement assign the
     * parameter to itself.
     */
    public void setGo_to_login_page(String go_to_login_page) {
        Go_to_login_page = go_to_login_page;
    }

    public String getView_certificate() {
        return view_certificate;
    }

    public void setView_certificate(String view_certificate) {
        this.view_certificate = view_certificate;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAbout_us() {
        return about_us;
    }

    public void setAbout_us(String about_us) {
        this.about_us = about_us;
    }

    public String getTerms_conditions() {
        return terms_conditions;
    }

    public void setTerms_conditions(String terms_conditions) {
        this.terms_conditions = terms_conditions;
    }

    public String getCheck_your_connection() {
        return check_your_connection;
    }

    public void setCheck_your_connection(String check_your_connection) {
        this.check_your_connection = check_your_connection;
    }

    public String getHow_to_create_an_app() {
        return how_to_create_an_app;
    }

    public void setHow_to_create_an_app(String how_to_create_an_app) {
        this.how_to_create_an_app = how_to_create_an_app;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    public String getSystem_language() {
        return system_language;
    }

    public void setSystem_language(String system_language) {
        this.system_language = system_language;
    }

    public String getMarketing_courses() {
        return marketing_courses;
    }

    public void setMarketing_courses(String marketing_courses) {
        this.marketing_courses = marketing_courses;
    }

    public String getNew_password_empty() {
        return new_password_empty;
    }

    public void setNew_password_empty(String new_password_empty) {
        this.new_password_empty = new_password_empty;
    }

    public String getYour_email() {
        return your_email;
    }

    public void setYour_email(String your_email) {
        this.your_email = your_email;
    }

    public String getValidate_email_empty() {
        return validate_email_empty;
    }

    public void setValidate_email_empty(String validate_email_empty) {
        this.validate_email_empty = validate_email_empty;
    }

    public String getLast_updated() {
        return last_updated;
    }

    public void setLast_updated(String last_updated) {
        this.last_updated = last_updated;
    }

    public String getSign_up() {
        return sign_up;
    }

    public void setSign_up(String sign_up) {
        this.sign_up = sign_up;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getSubmit_and_next() {
        return submit_and_next;
    }

    public void setSubmit_and_next(String submit_and_next) {
        this.submit_and_next = submit_and_next;
    }

    public String getValidate_last_name_empty() {
        return validate_last_name_empty;
    }

    public void setValidate_last_name_empty(String validate_last_name_empty) {
        this.validate_last_name_empty = validate_last_name_empty;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getInstruction_enroll() {
        return instruction_enroll;
    }

    public void setInstruction_enroll(String instruction_enroll) {
        this.instruction_enroll = instruction_enroll;
    }

    public String getValid_email_valid() {
        return valid_email_valid;
    }

    public void setValid_email_valid(String valid_email_valid) {
        this.valid_email_valid = valid_email_valid;
    }

    public String getPopular_courses_key() {
        return popular_courses_key;
    }

    public void setPopular_courses_key(String popular_courses_key) {
        this.popular_courses_key = popular_courses_key;
    }

    public String getVerification_code_field() {
        return verification_code_field;
    }

    public void setVerification_code_field(String verification_code_field) {
        this.verification_code_field = verification_code_field;
    }

    public String getValidate_first_name_empty() {
        return validate_first_name_empty;
    }

    public void setValidate_first_name_empty(String validate_first_name_empty) {
        this.validate_first_name_empty = validate_first_name_empty;
    }

    public String getAccess_all_courses() {
        return access_all_courses;
    }

    public void setAccess_all_courses(String access_all_courses) {
        this.access_all_courses = access_all_courses;
    }

    public String getYour_password() {
        return your_password;
    }

    public void setYour_password(String your_password) {
        this.your_password = your_password;
    }

    public String getActions() {
        return actions;
    }

    public void setActions(String actions) {
        this.actions = actions;
    }

    public String getThe_image_size_should_be() {
        return the_image_size_should_be;
    }

    public void setThe_image_size_should_be(String the_image_size_should_be) {
        this.the_image_size_should_be = the_image_size_should_be;
    }

    public String getLessons() {
        return lessons;
    }

    public void setLessons(String lessons) {
        this.lessons = lessons;
    }

    public String getCurrent_password_not_match() {
        return current_password_not_match;
    }

    public void setCurrent_password_not_match(String current_password_not_match) {
        this.current_password_not_match = current_password_not_match;
    }

    public String getDashboard_instruction() {
        return dashboard_instruction;
    }

    public void setDashboard_instruction(String dashboard_instruction) {
        this.dashboard_instruction = dashboard_instruction;
    }

    public String getStudents() {
        return students;
    }

    public void setStudents(String students) {
        this.students = students;
    }

    public String getExpand_all() {
        return expand_all;
    }

    public void setExpand_all(String expand_all) {
        this.expand_all = expand_all;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getMins() {
        return mins;
    }

    public void setMins(String mins) {
        this.mins = mins;
    }

    public String getManage_account() {
        return manage_account;
    }

    public void setManage_account(String manage_account) {
        this.manage_account = manage_account;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCon_new_not_match() {
        return con_new_not_match;
    }

    public void setCon_new_not_match(String con_new_not_match) {
        this.con_new_not_match = con_new_not_match;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getAccount_section() {
        return account_section;
    }

    public void setAccount_section(String account_section) {
        this.account_section = account_section;
    }

    public String getTerms_and_condition() {
        return terms_and_condition;
    }

    public void setTerms_and_condition(String terms_and_condition) {
        this.terms_and_condition = terms_and_condition;
    }

    public String getVerification_code_is_not_valid() {
        return verification_code_is_not_valid;
    }

    public void setVerification_code_is_not_valid(String verification_code_is_not_valid) {
        this.verification_code_is_not_valid = verification_code_is_not_valid;
    }

    public String getDownload_certificate() {
        return download_certificate;
    }

    public void setDownload_certificate(String download_certificate) {
        this.download_certificate = download_certificate;
    }

    public String getNo_result_found() {
        return no_result_found;
    }

    public void setNo_result_found(String no_result_found) {
        this.no_result_found = no_result_found;
    }

    public String getSearch_screen() {
        return search_screen;
    }

    public void setSearch_screen(String search_screen) {
        this.search_screen = search_screen;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public String getValidate_password() {
        return validate_password;
    }

    public void setValidate_password(String validate_password) {
        this.validate_password = validate_password;
    }

    public String getEnrol_a_student() {
        return enrol_a_student;
    }

    public void setEnrol_a_student(String enrol_a_student) {
        this.enrol_a_student = enrol_a_student;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getNo_credit_card_required() {
        return no_credit_card_required;
    }

    public void setNo_credit_card_required(String no_credit_card_required) {
        this.no_credit_card_required = no_credit_card_required;
    }

    public String getCurrent_password_empty() {
        return current_password_empty;
    }

    public void setCurrent_password_empty(String current_password_empty) {
        this.current_password_empty = current_password_empty;
    }

    public String getView_more() {
        return view_more;
    }

    public void setView_more(String view_more) {
        this.view_more = view_more;
    }

    public String getInstruction_profile() {
        return instruction_profile;
    }

    public void setInstruction_profile(String instruction_profile) {
        this.instruction_profile = instruction_profile;
    }

    public String getVimeo_api_key() {
        return vimeo_api_key;
    }

    public void setVimeo_api_key(String vimeo_api_key) {
        this.vimeo_api_key = vimeo_api_key;
    }

    public String getMy_account() {
        return my_account;
    }

    public void setMy_account(String my_account) {
        this.my_account = my_account;
    }

    public String getConfirm_password_empty() {
        return confirm_password_empty;
    }

    public void setConfirm_password_empty(String confirm_password_empty) {
        this.confirm_password_empty = confirm_password_empty;
    }

    public String getSign_in() {
        return sign_in;
    }

    public void setSign_in(String sign_in) {
        this.sign_in = sign_in;
    }

    public String getCourses() {
        return courses;
    }

    public void setCourses(String courses) {
        this.courses = courses;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getPassword_empty() {
        return password_empty;
    }

    public void setPassword_empty(String password_empty) {
        this.password_empty = password_empty;
    }

    public String getCourse_content() {
        return course_content;
    }

    public void setCourse_content(String course_content) {
        this.course_content = course_content;
    }

    public String getEnter_verification_code() {
        return enter_verification_code;
    }

    public void setEnter_verification_code(String enter_verification_code) {
        this.enter_verification_code = enter_verification_code;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getLogin_enroll() {
        return login_enroll;
    }

    public void setLogin_enroll(String login_enroll) {
        this.login_enroll = login_enroll;
    }

    public String getAbout_course() {
        return about_course;
    }

    public void setAbout_course(String about_course) {
        this.about_course = about_course;
    }

    public String getInstruction_rating() {
        return instruction_rating;
    }

    public void setInstruction_rating(String instruction_rating) {
        this.instruction_rating = instruction_rating;
    }

    public String getBrowse_categories() {
        return browse_categories;
    }

    public void setBrowse_categories(String browse_categories) {
        this.browse_categories = browse_categories;
    }

    public String getLogin_quiz() {
        return login_quiz;
    }

    public void setLogin_quiz(String login_quiz) {
        this.login_quiz = login_quiz;
    }

    public String getSubmit() {
        return submit;
    }

    public void setSubmit(String submit) {
        this.submit = submit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUpdate() {
        return update;
    }

    public void setUpdate(String update) {
        this.update = update;
    }

    public String getView_less() {
        return view_less;
    }

    public void setView_less(String view_less) {
        this.view_less = view_less;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public void setConfirm_password(String confirm_password) {
        this.confirm_password = confirm_password;
    }

    public String getInstruction_search() {
        return instruction_search;
    }

    public void setInstruction_search(String instruction_search) {
        this.instruction_search = instruction_search;
    }

    public String getShare_content_key() {
        return share_content_key;
    }

    public void setShare_content_key(String share_content_key) {
        this.share_content_key = share_content_key;
    }

    public String getDownload_app_badge() {
        return download_app_badge;
    }

    public void setDownload_app_badge(String download_app_badge) {
        this.download_app_badge = download_app_badge;
    }

    public String getChoose_thumbnail() {
        return choose_thumbnail;
    }

    public void setChoose_thumbnail(String choose_thumbnail) {
        this.choose_thumbnail = choose_thumbnail;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getRetry() {
        return retry;
    }

    public void setRetry(String retry) {
        this.retry = retry;
    }

    public String getApply() {
        return apply;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public String getLabel_rate() {
        return label_rate;
    }

    public void setLabel_rate(String label_rate) {
        this.label_rate = label_rate;
    }

    public String getGet_enrolled_for_free() {
        return get_enrolled_for_free;
    }

    public void setGet_enrolled_for_free(String get_enrolled_for_free) {
        this.get_enrolled_for_free = get_enrolled_for_free;
    }

    public String getSuccessfully_login() {
        return successfully_login;
    }

    public void setSuccessfully_login(String successfully_login) {
        this.successfully_login = successfully_login;
    }

    public String getNo_data_found() {
        return no_data_found;
    }

    public void setNo_data_found(String no_data_found) {
        this.no_data_found = no_data_found;
    }

    public String getAverage_rating() {
        return average_rating;
    }

    public void setAverage_rating(String average_rating) {
        this.average_rating = average_rating;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getHome() {
        return home;
    }

    public void setHome(String home) {
        this.home = home;
    }

    public String getPassword_weak() {
        return password_weak;
    }

    public void setPassword_weak(String password_weak) {
        this.password_weak = password_weak;
    }

    public String getContent3() {
        return content3;
    }

    public void setContent3(String content3) {
        this.content3 = content3;
    }

    public String getContent2() {
        return content2;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public String getContent1() {
        return content1;
    }

    public void setContent1(String content1) {
        this.content1 = content1;
    }

    public String getShare_course() {
        return share_course;
    }

    public void setShare_course(String share_course) {
        this.share_course = share_course;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public String getPaid() {
        return paid;
    }

    public void setPaid(String paid) {
        this.paid = paid;
    }

    public String getLink_privacy_policy() {
        return link_privacy_policy;
    }

    public void setLink_privacy_policy(String link_privacy_policy) {
        this.link_privacy_policy = link_privacy_policy;
    }

    public String getPlease_share_public_review() {
        return please_share_public_review;
    }

    public void setPlease_share_public_review(String please_share_public_review) {
        this.please_share_public_review = please_share_public_review;
    }

    public String getCurrent_password() {
        return current_password;
    }

    public void setCurrent_password(String current_password) {
        this.current_password = current_password;
    }

    public String getWhats_new_key() {
        return Whats_new_key;
    }

    /**
     * Assigns without this for the same reason as the other capitalised fields: the parameter
     * whats_new_key differs in case from the field Whats_new_key, so it does not hide it.
     */
    public void setWhats_new_key(String whats_new_key) {
        Whats_new_key = whats_new_key;
    }

    public String getQuestions_correctly_in_the_quiz() {
        return questions_correctly_in_the_quiz;
    }

    public void setQuestions_correctly_in_the_quiz(String questions_correctly_in_the_quiz) {
        this.questions_correctly_in_the_quiz = questions_correctly_in_the_quiz;
    }

    public String getNo_search_value_found() {
        return no_search_value_found;
    }

    public void setNo_search_value_found(String no_search_value_found) {
        this.no_search_value_found = no_search_value_found;
    }

    public String getSign_in_sign_up() {
        return sign_in_sign_up;
    }

    public void setSign_in_sign_up(String sign_in_sign_up) {
        this.sign_in_sign_up = sign_in_sign_up;
    }

    public String getYou_are_already_registered() {
        return you_are_already_registered;
    }

    public void setYou_are_already_registered(String you_are_already_registered) {
        this.you_are_already_registered = you_are_already_registered;
    }

    public String getTap_to_login() {
        return tap_to_login;
    }

    public void setTap_to_login(String tap_to_login) {
        this.tap_to_login = tap_to_login;
    }

    public String getStudent_feedback() {
        return student_feedback;
    }

    public void setStudent_feedback(String student_feedback) {
        this.student_feedback = student_feedback;
    }

    public String getLogout() {
        return logout;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }

    public String getNavigation() {
        return navigation;
    }

    public void setNavigation(String navigation) {
        this.navigation = navigation;
    }

    public String getPassword_successfully_sent_on_email() {
        return password_successfully_sent_on_email;
    }

    public void setPassword_successfully_sent_on_email(String password_successfully_sent_on_email) {
        this.password_successfully_sent_on_email = password_successfully_sent_on_email;
    }

    public String getDashboard() {
        return dashboard;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    public String getAlready_have_an_account() {
        return already_have_an_account;
    }

    public void setAlready_have_an_account(String already_have_an_account) {
        this.already_have_an_account = already_have_an_account;
    }

    public String getLink_website() {
        return link_website;
    }

    public void setLink_website(String link_website) {
        this.link_website = link_website;
    }

    public String getTitle1() {
        return title1;
    }

    public void setTitle1(String title1) {
        this.title1 = title1;
    }

    public String getBanner_title() {
        return banner_title;
    }

    public void setBanner_title(String banner_title) {
        this.banner_title = banner_title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public String getTitle3() {
        return title3;
    }

    public void setTitle3(String title3) {
        this.title3 = title3;
    }

    public String getPreview_course() {
        return preview_course;
    }

    public void setPreview_course(String preview_course) {
        this.preview_course = preview_course;
    }

    public String getQuestion_forgot() {
        return question_forgot;
    }

    public void setQuestion_forgot(String question_forgot) {
        this.question_forgot = question_forgot;
    }

    public String getLink_about_us() {
        return link_about_us;
    }

    public void setLink_about_us(String link_about_us) {
        this.link_about_us = link_about_us;
    }

    public String getAll_courses() {
        return all_courses;
    }

    public void setAll_courses(String all_courses) {
        this.all_courses = all_courses;
    }

    public String getEnrolment() {
        return enrolment;
    }

    public void setEnrolment(String enrolment) {
        this.enrolment = enrolment;
    }

    public String getData_saved() {
        return data_saved;
    }

    public void setData_saved(String data_saved) {
        this.data_saved = data_saved;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getReset_password() {
        return reset_password;
    }

    public void setReset_password(String reset_password) {
        this.reset_password = reset_password;
    }

    public String getQuiz_Section() {
        return quiz_Section;
    }

    /**
     * Here the parameter name matches the field exactly, including the capital S, so this is
     * needed to reach the field instead of the parameter.
     */
    public void setQuiz_Section(String quiz_Section) {
        this.quiz_Section = quiz_Section;
    }

    public String getReset() {
        return reset;
    }

    public void setReset(String reset) {
        this.reset = reset;
    }

    public String getBrowse() {
        return browse;
    }

    public void setBrowse(String browse) {
        this.browse = browse;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getYou_have_successfully_completed_the_appy_pie_certification_by_answering() {
        return you_have_successfully_completed_the_appy_pie_certification_by_answering;
    }

    public void setYou_have_successfully_completed_the_appy_pie_certification_by_answering(String you_have_successfully_completed_the_appy_pie_certification_by_answering) {
        this.you_have_successfully_completed_the_appy_pie_certification_by_answering = you_have_successfully_completed_the_appy_pie_certification_by_answering;
    }

    public String getLeft_menu() {
        return left_menu;
    }

    public void setLeft_menu(String left_menu) {
        this.left_menu = left_menu;
    }

    public String getLabel_publish() {
        return label_publish;
    }

    public void setLabel_publish(String label_publish) {
        this.label_publish = label_publish;
    }

    public String getMy_wishlist() {
        return my_wishlist;
    }

    public void setMy_wishlist(String my_wishlist) {
        this.my_wishlist = my_wishlist;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getGet_youtube_api_key() {
        return get_youtube_api_key;
    }

    public void setGet_youtube_api_key(String get_youtube_api_key) {
        this.get_youtube_api_key = get_youtube_api_key;
    }

    public String getPopular_courses() {
        return popular_courses;
    }

    public void setPopular_courses(String popular_courses) {
        this.popular_courses = popular_courses;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getDownload_successfully() {
        return download_successfully;
    }

    public void setDownload_successfully(String download_successfully) {
        this.download_successfully = download_successfully;
    }

    public String getYoutube_api_key() {
        return youtube_api_key;
    }

    public void setYoutube_api_key(String youtube_api_key) {
        this.youtube_api_key = youtube_api_key;
    }

    public String getDid_not_receive_verification_code() {
        return did_not_receive_verification_code;
    }

    public void setDid_not_receive_verification_code(String did_not_receive_verification_code) {
        this.did_not_receive_verification_code = did_not_receive_verification_code;
    }

    public String getPlease_provide_all_required_field() {
        return please_provide_all_required_field;
    }

    public void setPlease_provide_all_required_field(String please_provide_all_required_field) {
        this.please_provide_all_required_field = please_provide_all_required_field;
    }

    public String getGrow_your_business_and_tech_skills() {
        return grow_your_business_and_tech_skills;
    }

    public void setGrow_your_business_and_tech_skills(String grow_your_business_and_tech_skills) {
        this.grow_your_business_and_tech_skills = grow_your_business_and_tech_skills;
    }

    public String getAlready_have_an_account_Login() {
        return Already_have_an_account_Login;
    }

    /**
     * The parameter already_have_an_account_Login differs from the field
     * Already_have_an_account_Login only in its first letter, which is enough for the bare
     * assignment to reach the field.
     */
    public void setAlready_have_an_account_Login(String already_have_an_account_Login) {
        Already_have_an_account_Login = already_have_an_account_Login;
    }

    public String getMy_courses() {
        return my_courses;
    }

    public void setMy_courses(String my_courses) {
        this.my_courses = my_courses;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTake_again() {
        return take_again;
    }

    public void setTake_again(String take_again) {
        this.take_again = take_again;
    }

    public String getLabel_public_review() {
        return label_public_review;
    }

    public void setLabel_public_review(String label_public_review) {
        this.label_public_review = label_public_review;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getTabs_screen() {
        return tabs_screen;
    }

    public void setTabs_screen(String tabs_screen) {
        this.tabs_screen = tabs_screen;
    }

    public String getWhats_new() {
        return whats_new;
    }

    public void setWhats_new(String whats_new) {
        this.whats_new = whats_new;
    }

    public String getYou_have_to_allow_permission() {
        return you_have_to_allow_permission;
    }

    public void setYou_have_to_allow_permission(String you_have_to_allow_permission) {
        this.you_have_to_allow_permission = you_have_to_allow_permission;
    }

    public String getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(String curriculum) {
        this.curriculum = curriculum;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getReport() {
        return report;
    }

    public void setReport(String report) {
        this.report = report;
    }

    public String getEnrolment_date() {
        return enrolment_date;
    }

    public void setEnrolment_date(String enrolment_date) {
        this.enrolment_date = enrolment_date;
    }

    public String getBanner_sub_title() {
        return banner_sub_title;
    }

    public void setBanner_sub_title(String banner_sub_title) {
        this.banner_sub_title = banner_sub_title;
    }

    public String getStudents_enrolled() {
        return students_enrolled;
    }

    public void setStudents_enrolled(String students_enrolled) {
        this.students_enrolled = students_enrolled;
    }

    public String getData_found() {
        return data_found;
    }

    public void setData_found(String data_found) {
        this.data_found = data_found;
    }

    public String getDont_have_account_signUp() {
        return dont_have_account_signUp;
    }

    public void setDont_have_account_signUp(String dont_have_account_signUp) {
        this.dont_have_account_signUp = dont_have_account_signUp;
    }

    public String getProblem_in_store_data() {
        return problem_in_store_data;
    }

    public void setProblem_in_store_data(String problem_in_store_data) {
        this.problem_in_store_data = problem_in_store_data;
    }

    public String getServer_error() {
        return server_error;
    }

    public void setServer_error(String server_error) {
        this.server_error = server_error;
    }

    public String getEnrolled_course() {
        return enrolled_course;
    }

    public void setEnrolled_course(String enrolled_course) {
        this.enrolled_course = enrolled_course;
    }

    public String getOther_related_courses() {
        return other_related_courses;
    }

    public void setOther_related_courses(String other_related_courses) {
        this.other_related_courses = other_related_courses;
    }

    public String getTerms_of_use() {
        return terms_of_use;
    }

    public void setTerms_of_use(String terms_of_use) {
        this.terms_of_use = terms_of_use;
    }

    public String getHas_been_added_successfully() {
        return has_been_added_successfully;
    }

    public void setHas_been_added_successfully(String has_been_added_successfully) {
        this.has_been_added_successfully = has_been_added_successfully;
    }

    public String getMy_messages() {
        return my_messages;
    }

    public void setMy_messages(String my_messages) {
        this.my_messages = my_messages;
    }

    public String getEmail_address_not_registered() {
        return email_address_not_registered;
    }

    public void setEmail_address_not_registered(String email_address_not_registered) {
        this.email_address_not_registered = email_address_not_registered;
    }

    public String getView_app_badge() {
        return view_app_badge;
    }

    public void setView_app_badge(String view_app_badge) {
        this.view_app_badge = view_app_badge;
    }

    public String getReviews() {
        return reviews;
    }

    public void setReviews(String reviews) {
        this.reviews = reviews;
    }

    public String getLink_terms_condition() {
        return link_terms_condition;
    }

    public void setLink_terms_condition(String link_terms_condition) {
        this.link_terms_condition = link_terms_condition;
    }

    public String getClick_here_login() {
        return click_here_login;
    }

    public void setClick_here_login(String click_here_login) {
        this.click_here_login = click_here_login;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public String getOnline_courses() {
        return online_courses;
    }

    public void setOnline_courses(String online_courses) {
        this.online_courses = online_courses;
    }

    public String getIncludes() {
        return includes;
    }

    public void setIncludes(String includes) {
        this.includes = includes;
    }

    public String getCategory_thumbnail() {
        return category_thumbnail;
    }

    public void setCategory_thumbnail(String category_thumbnail) {
        this.category_thumbnail = category_thumbnail;
    }

    public String getLog_out() {
        return log_out;
    }

    public void setLog_out(String log_out) {
        this.log_out = log_out;
    }

    public String getCollapse_all() {
        return collapse_all;
    }

    public void setCollapse_all(String collapse_all) {
        this.collapse_all = collapse_all;
    }

    public String getWhat_you_learn() {
        return What_you_learn;
    }

    /**
     * The bare assignment writes the capitalised field What_you_learn; the parameter
     * what_you_learn is a separate identifier.
     */
    public void setWhat_you_learn(String what_you_learn) {
        What_you_learn = what_you_learn;
    }

    public String getInstructor() {
        return instructor;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    /**
     * Returns the capitalised field Content, not content1, content2 or content3.
     */
    public String getContent() {
        return Content;
    }

    /**
     * The parameter content is lowercase, so the bare assignment writes the field Content; the
     * numbered content fields are not touched.
     */
    public void setContent(String content) {
        Content = content;
    }

    public String getHow_to_make_an_app() {
        return how_to_make_an_app;
    }

    public void setHow_to_make_an_app(String how_to_make_an_app) {
        this.how_to_make_an_app = how_to_make_an_app;
    }

    public String getStart_learning_for_free() {
        return start_learning_for_free;
    }

    public void setStart_learning_for_free(String start_learning_for_free) {
        this.start_learning_for_free = start_learning_for_free;
    }

    public String getClick_on_below_link_to_download_your_certificate() {
        return click_on_below_link_to_download_your_certificate;
    }

    public void setClick_on_below_link_to_download_your_certificate(String click_on_below_link_to_download_your_certificate) {
        this.click_on_below_link_to_download_your_certificate = click_on_below_link_to_download_your_certificate;
    }

    public String getVerification_code() {
        return verification_code;
    }

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }

    public String getValidate_email_valid() {
        return validate_email_valid;
    }

    public void setValidate_email_valid(String validate_email_valid) {
        this.validate_email_valid = validate_email_valid;
    }

    public String getEnrol_history() {
        return enrol_history;
    }

    public void setEnrol_history(String enrol_history) {
        this.enrol_history = enrol_history;
    }

    public String getPlease_select_rating() {
        return please_select_rating;
    }

    public void setPlease_select_rating(String please_select_rating) {
        this.please_select_rating = please_select_rating;
    }

    public String getEmail_id_not_valid() {
        return email_id_not_valid;
    }

    public void setEmail_id_not_valid(String email_id_not_valid) {
        this.email_id_not_valid = email_id_not_valid;
    }

    public String getRead_more() {
        return read_more;
    }

    public void setRead_more(String read_more) {
        this.read_more = read_more;
    }

    public String getCongratulations() {
        return congratulations;
    }

    public void setCongratulations(String congratulations) {
        this.congratulations = congratulations;
    }

    public String getMarketing_courses_key() {
        return marketing_courses_key;
    }

    public void setMarketing_courses_key(String marketing_courses_key) {
        this.marketing_courses_key = marketing_courses_key;
    }

    public String getLogin_screen() {
        return login_screen;
    }

    public void setLogin_screen(String login_screen) {
        this.login_screen = login_screen;
    }

    public String getYou_are_already_registered_with_us_login_to_continue() {
        return you_are_already_registered_with_us_login_to_continue;
    }

    public void setYou_are_already_registered_with_us_login_to_continue(String you_are_already_registered_with_us_login_to_continue) {
        this.you_are_already_registered_with_us_login_to_continue = you_are_already_registered_with_us_login_to_continue;
    }

    public String getAbout_the_instructor() {
        return about_the_instructor;
    }

    public void setAbout_the_instructor(String about_the_instructor) {
        this.about_the_instructor = about_the_instructor;
    }

    public String getLink_make_an_app() {
        return link_make_an_app;
    }

    public void setLink_make_an_app(String link_make_an_app) {
        this.link_make_an_app = link_make_an_app;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public String getStudent_email_verification() {
        return student_email_verification;
    }

    public void setStudent_email_verification(String student_email_verification) {
        this.student_email_verification = student_email_verification;
    }

    public String getInvalid_user_id() {
        return invalid_user_id;
    }

    public void setInvalid_user_id(String invalid_user_id) {
        this.invalid_user_id = invalid_user_id;
    }

    public String getNo_content_available() {
        return no_content_available;
    }

    public void setNo_content_available(String no_content_available) {
        this.no_content_available = no_content_available;
    }

    public String getDid_not_receive_an_otp() {
        return did_not_receive_an_otp;
    }

    public void setDid_not_receive_an_otp(String did_not_receive_an_otp) {
        this.did_not_receive_an_otp = did_not_receive_an_otp;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getLink_how_to_create_an_app() {
        return link_how_to_create_an_app;
    }

    public void setLink_how_to_create_an_app(String link_how_to_create_an_app) {
        this.link_how_to_create_an_app = link_how_to_create_an_app;
    }

    public String getForgot_password() {
        return forgot_password;
    }

    public void setForgot_password(String forgot_password) {
        this.forgot_password = forgot_password;
    }

    /**
     * Builds the text from the fields declared before the accessors only, in their declaration
     * order; the fields declared further down, from signed_in_yet to count_down, are not included.
     */
    @Override
    public String toString() {
        // String concatenation turns each unset field into the four characters null, so a new
        // instance prints every label followed by null. Values are inserted with no quoting or
        // escaping, so a value that itself contains ", " or " = " cannot be told apart from the
        // separators in the output. The labels repeat the field names with their original case,
        // for example Go_to_login_page and Whats_new_key, and the text begins with the literal
        // ClassPojo [ and ends with ].
        return "ClassPojo [on_demand_videos = " + on_demand_videos + ", intenet_connection = " + intenet_connection + ", congrats_you_are_successfully_pass = " + congrats_you_are_successfully_pass + ", visit_website = " + visit_website + ", Go_to_login_page = " + Go_to_login_page + ", view_certificate = " + view_certificate + ", password = " + password + ", about_us = " + about_us + ", terms_conditions = " + terms_conditions + ", check_your_connection = " + check_your_connection + ", how_to_create_an_app = " + how_to_create_an_app + ", welcome = " + welcome + ", system_language = " + system_language + ", marketing_courses = " + marketing_courses + ", new_password_empty = " + new_password_empty + ", your_email = " + your_email + ", validate_email_empty = " + validate_email_empty + ", last_updated = " + last_updated + ", sign_up = " + sign_up + ", profile = " + profile + ", submit_and_next = " + submit_and_next + ", validate_last_name_empty = " + validate_last_name_empty + ", version = " + version + ", instruction_enroll = " + instruction_enroll + ", valid_email_valid = " + valid_email_valid + ", popular_courses_key = " + popular_courses_key + ", verification_code_field = " + verification_code_field + ", validate_first_name_empty = " + validate_first_name_empty + ", access_all_courses = " + access_all_courses + ", your_password = " + your_password + ", actions = " + actions + ", the_image_size_should_be = " + the_image_size_should_be + ", lessons = " + lessons + ", current_password_not_match = " + current_password_not_match + ", dashboard_instruction = " + dashboard_instruction + ", students = " + students + ", expand_all = " + expand_all + ", search = " + search + ", mins = " + mins + ", manage_account = " + manage_account + ", free = " + free + ", email = " + email + ", con_new_not_match = " + con_new_not_match + ", website = " + website + ", account_section = " + account_section + ", terms_and_condition = " + terms_and_condition + ", verification_code_is_not_valid = " + verification_code_is_not_valid + ", download_certificate = " + download_certificate + ", no_result_found = " + no_result_found + ", search_screen = " + search_screen + ", register = " + register + ", featured = " + featured + ", validate_password = " + validate_password + ", enrol_a_student = " + enrol_a_student + ", view = " + view + ", no_credit_card_required = " + no_credit_card_required + ", current_password_empty = " + current_password_empty + ", view_more = " + view_more + ", instruction_profile = " + instruction_profile + ", vimeo_api_key = " + vimeo_api_key + ", my_account = " + my_account + ", confirm_password_empty = " + confirm_password_empty + ", sign_in = " + sign_in + ", courses = " + courses + ", created_by = " + created_by + ", password_empty = " + password_empty + ", course_content = " + course_content + ", enter_verification_code = " + enter_verification_code + ", total_amount = " + total_amount + ", login_enroll = " + login_enroll + ", about_course = " + about_course + ", instruction_rating = " + instruction_rating + ", browse_categories = " + browse_categories + ", login_quiz = " + login_quiz + ", submit = " + submit + ", description = " + description + ", update = " + update + ", view_less = " + view_less + ", confirm_password = " + confirm_password + ", instruction_search = " + instruction_search + ", share_content_key = " + share_content_key + ", download_app_badge = " + download_app_badge + ", choose_thumbnail = " + choose_thumbnail + ", first_name = " + first_name + ", retry = " + retry + ", apply = " + apply + ", label_rate = " + label_rate + ", get_enrolled_for_free = " + get_enrolled_for_free + ", successfully_login = " + successfully_login + ", no_data_found = " + no_data_found + ", average_rating = " + average_rating + ", message = " + message + ", home = " + home + ", password_weak = " + password_weak + ", content3 = " + content3 + ", content2 = " + content2 + ", content1 = " + content1 + ", share_course = " + share_course + ", privacy_policy = " + privacy_policy + ", new_password = " + new_password + ", paid = " + paid + ", link_privacy_policy = " + link_privacy_policy + ", please_share_public_review = " + please_share_public_review + ", current_password = " + current_password + ", Whats_new_key = " + Whats_new_key + ", questions_correctly_in_the_quiz = " + questions_correctly_in_the_quiz + ", no_search_value_found = " + no_search_value_found + ", sign_in_sign_up = " + sign_in_sign_up + ", you_are_already_registered = " + you_are_already_registered + ", tap_to_login = " + tap_to_login + ", student_feedback = " + student_feedback + ", logout = " + logout + ", navigation = " + navigation + ", password_successfully_sent_on_email = " + password_successfully_sent_on_email + ", dashboard = " + dashboard + ", already_have_an_account = " + already_have_an_account + ", link_website = " + link_website + ", title1 = " + title1 + ", banner_title = " + banner_title + ", title2 = " + title2 + ", title3 = " + title3 + ", preview_course = " + preview_course + ", question_forgot = " + question_forgot + ", link_about_us = " + link_about_us + ", all_courses = " + all_courses + ", enrolment = " + enrolment + ", data_saved = " + data_saved + ", user_id = " + user_id + ", reset_password = " + reset_password + ", quiz_Section = " + quiz_Section + ", reset = " + reset + ", browse = " + browse + ", status = " + status + ", you_have_successfully_completed_the_appy_pie_certification_by_answering = " + you_have_successfully_completed_the_appy_pie_certification_by_answering + ", left_menu = " + left_menu + ", label_publish = " + label_publish + ", my_wishlist = " + my_wishlist + ", login = " + login + ", get_youtube_api_key = " + get_youtube_api_key + ", popular_courses = " + popular_courses + ", file = " + file + ", verify = " + verify + ", download_successfully = " + download_successfully + ", youtube_api_key = " + youtube_api_key + ", did_not_receive_verification_code = " + did_not_receive_verification_code + ", please_provide_all_required_field = " + please_provide_all_required_field + ", grow_your_business_and_tech_skills = " + grow_your_business_and_tech_skills + ", Already_have_an_account_Login = " + Already_have_an_account_Login + ", my_courses = " + my_courses + ", question = " + question + ", take_again = " + take_again + ", label_public_review = " + label_public_review + ", last_name = " + last_name + ", tabs_screen = " + tabs_screen + ", whats_new = " + whats_new + ", you_have_to_allow_permission = " + you_have_to_allow_permission + ", curriculum = " + curriculum + ", filter = " + filter + ", report = " + report + ", enrolment_date = " + enrolment_date + ", banner_sub_title = " + banner_sub_title + ", students_enrolled = " + students_enrolled + ", data_found = " + data_found + ", dont_have_account_signUp = " + dont_have_account_signUp + ", problem_in_store_data = " + problem_in_store_data + ", server_error = " + server_error + ", enrolled_course = " + enrolled_course + ", other_related_courses = " + other_related_courses + ", terms_of_use = " + terms_of_use + ", has_been_added_successfully = " + has_been_added_successfully + ", my_messages = " + my_messages + ", email_address_not_registered = " + email_address_not_registered + ", view_app_badge = " + view_app_badge + ", reviews = " + reviews + ", link_terms_condition = " + link_terms_condition + ", click_here_login = " + click_here_login + ", settings = " + settings + ", online_courses = " + online_courses + ", includes = " + includes + ", category_thumbnail = " + category_thumbnail + ", log_out = " + log_out + ", collapse_all = " + collapse_all + ", What_you_learn = " + What_you_learn + ", instructor = " + instructor + ", Content = " + Content + ", how_to_make_an_app = " + how_to_make_an_app + ", start_learning_for_free = " + start_learning_for_free + ", click_on_below_link_to_download_your_certificate = " + click_on_below_link_to_download_your_certificate + ", verification_code = " + verification_code + ", validate_email_valid = " + validate_email_valid + ", enrol_history = " + enrol_history + ", please_select_rating = " + please_select_rating + ", email_id_not_valid = " + email_id_not_valid + ", read_more = " + read_more + ", congratulations = " + congratulations + ", marketing_courses_key = " + marketing_courses_key + ", login_screen = " + login_screen + ", you_are_already_registered_with_us_login_to_continue = " + you_are_already_registered_with_us_login_to_continue + ", about_the_instructor = " + about_the_instructor + ", link_make_an_app = " + link_make_an_app + ", requirements = " + requirements + ", student_email_verification = " + student_email_verification + ", invalid_user_id = " + invalid_user_id + ", no_content_available = " + no_content_available + ", did_not_receive_an_otp = " + did_not_receive_an_otp + ", account = " + account + ", link_how_to_create_an_app = " + link_how_to_create_an_app + ", forgot_password = " + forgot_password + "]";
    }

}
