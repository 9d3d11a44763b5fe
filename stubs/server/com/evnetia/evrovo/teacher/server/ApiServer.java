/*
 * Stand-in for the app's REST API server (VK_Config.host) and its update server (VK_Config.UPDATEURL).
 * It serves the endpoints and fields that the Net_* classes send and the Data_* models read, from its own
 * seed file (stubs/server/seed.json, or the file named by the system property vk.server.seed), computes
 * every reply from that data and keeps changes while it runs. Files the data names are served from the
 * "files" folder next to the seed file. Binds 127.0.0.1 only.
 */
package com.evnetia.evrovo.teacher.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ApiServer {
    public static final String API_PATH = "/App1/api";
    public static final String UPDATE_PATH = "/app/teacher/MobileAppVersion.xml";
    public static final String APK_NAME = "VKTeacher.apk";
    private static final String[] TEST_BANDS = {"0-59", "60-69", "70-79", "80-89", "90-99", "100"};
    private static final String[] HOMEWORK_BANDS = {"0-5", "6", "7", "8", "9", "10"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final File filesDir;
    private final long startTime = System.currentTimeMillis();
    private final Set<String> tokens = new HashSet<>();
    private final JSONObject teacher;
    private final Map<String, JSONObject> students = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> classes = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> questions = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> rooms = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> tasks = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> taskRoom = new LinkedHashMap<>();
    private final Map<Integer, String> taskUnit = new LinkedHashMap<>();
    private int versionCode = Integer.getInteger("vk.server.version.code", 2);
    private String versionName = System.getProperty("vk.server.version.name", "1.1.0");

    private ApiServer(int port) throws IOException {
        File seed = new File(System.getProperty("vk.server.seed", "stubs/server/seed.json"));
        filesDir = new File(seed.getAbsoluteFile().getParentFile(), "files");
        JSONObject db = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        teacher = db.getJSONObject("teacher");
        for (Object o : db.getJSONArray("classes")) {
            JSONObject c = (JSONObject) o;
            classes.put(c.getIntValue("id"), c);
            for (Object s : c.getJSONArray("students")) {
                students.put(((JSONObject) s).getString("code"), (JSONObject) s);
            }
        }
        for (Object o : db.getJSONArray("questions")) {
            questions.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Object o : db.getJSONArray("tasks")) {
            tasks.put(((JSONObject) o).getIntValue("id"), (JSONObject) o);
        }
        for (Object o : db.getJSONArray("classrooms")) {
            JSONObject r = (JSONObject) o;
            rooms.put(r.getIntValue("id"), r);
            for (Object u : r.getJSONArray("units")) {
                for (Object t : ((JSONObject) u).getJSONArray("tasks")) {
                    taskRoom.put((Integer) t, r);
                    taskUnit.put((Integer) t, ((JSONObject) u).getString("name"));
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on 127.0.0.1; port 0 picks any free port. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + API_PATH;
    }

    public String updateUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + UPDATE_PATH;
    }

    /** The version the update XML offers (the app is versionCode 1, "1.0.0"). */
    public synchronized void setServedVersion(int code, String name) {
        versionCode = code;
        versionName = name;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("vk.host=" + s.baseUrl());
        System.out.println("vk.update.url=" + s.updateUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- transport

    /** Error raised by a handler: becomes the error envelope with its result_code and result_message. */
    private static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Request parameters: the query string, merged with a JSON or form body. */
    private static class Params {
        final Map<String, List<String>> query = new LinkedHashMap<>();
        JSONObject body = new JSONObject();

        String get(String k) {
            if (body.containsKey(k)) return body.getString(k);
            List<String> v = query.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        int intOf(String k, int def) {
            String v = get(k);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数错误：" + k);
            }
        }

        int need(String k) {
            if (get(k) == null) throw new ApiError(400, "缺少参数：" + k);
            return intOf(k, 0);
        }

        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            Object b = body.get(k);
            if (b instanceof JSONArray) {
                for (Object o : (JSONArray) b) out.add(String.valueOf(o));
                return out;
            }
            List<String> raw = new ArrayList<>();
            if (b != null) raw.add(String.valueOf(b));
            if (query.containsKey(k)) raw.addAll(query.get(k));
            if (query.containsKey(k + "[]")) raw.addAll(query.get(k + "[]"));
            for (String r : raw) {
                r = r.trim();
                if (r.startsWith("[")) {
                    for (Object o : JSON.parseArray(r)) out.add(String.valueOf(o));
                } else {
                    for (String p : r.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
                }
            }
            return out;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.equals(UPDATE_PATH)) {
                send(ex, 200, "text/xml; charset=utf-8", updateXml().getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app/teacher/" + APK_NAME)) {
                sendFile(ex, APK_NAME);
            } else if (path.startsWith(API_PATH + "/files/")) {
                sendFile(ex, path.substring((API_PATH + "/files/").length()));
            } else if (path.equals(API_PATH + "/about.html")) {
                send(ex, 200, "text/html; charset=utf-8", ABOUT.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(API_PATH + "/")) {
                Object reply;
                try {
                    Params p = readParams(ex);
                    synchronized (this) {
                        reply = api(path.substring(API_PATH.length() + 1), ex.getRequestMethod().toUpperCase(),
                                ex.getRequestHeaders().getFirst("authorization"), p);
                    }
                } catch (ApiError e) {
                    JSONObject err = new JSONObject(true);
                    err.put("result_code", e.code);
                    err.put("result_message", e.getMessage());
                    reply = err;
                }
                byte[] out = JSON.toJSONString(reply, SerializerFeature.WriteMapNullValue,
                        SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", out);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static Params readParams(HttpExchange ex) throws IOException {
        Params p = new Params();
        parseForm(ex.getRequestURI().getRawQuery(), p.query);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        }
        String body = new String(bo.toByteArray(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            p.body = JSON.parseObject(body);
        } else if (!body.isEmpty()) {
            parseForm(body, p.query);
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, List<String>> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private void sendFile(HttpExchange ex, String name) throws IOException {
        File f = new File(filesDir, name);
        if (name.contains("..") || name.contains("/") || !f.isFile()) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".txt") ? "text/plain; charset=utf-8"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, Files.readAllBytes(f.toPath()));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private synchronized String updateXml() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // the system properties switch it while running too (each test sandbox has its own copy of this class)
        int versionCode = Integer.getInteger("vk.server.version.code", this.versionCode);
        String versionName = System.getProperty("vk.server.version.name", this.versionName);
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<info>\n"
                + "    <versionName>" + versionName + "</versionName>\n"
                + "    <versionCode>" + versionCode + "</versionCode>\n"
                + "    <upDateLog>" + versionName + " 版本更新：优化作业批改，修复已知问题。</upDateLog>\n"
                + "    <downloadURL>" + base + "/app/teacher/" + APK_NAME + "</downloadURL>\n"
                + "    <apkName>" + APK_NAME + "</apkName>\n</info>\n";
    }

    private static final String ABOUT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><title>关于我们</title></head>"
            + "<body style=\"font-family:sans-serif;padding:16px\"><h2>关于我们</h2>"
            + "<p>教师端：管理课堂、发布与批改测验和作业、查看学习报告。</p>"
            + "<p>本页面由本地测试服务器提供。</p></body></html>";

    // ---------------------------------------------------------------- routing

    private Object api(String name, String method, String auth, Params p) {
        if (name.equals("login")) return login(p);
        if (auth == null || !tokens.contains(auth)) throw new ApiError(401, "登录已失效，请重新登录");
        switch (method + " " + name) {
            case "GET personal": return ok(userInfo(), "获取成功");
            case "PUT personal": return changeName(p);
            case "PUT account": return changePassword(p);
            case "GET class": return ok(page(classList(), p), "获取成功");
            case "GET classroom_welcome": return ok(page(welcomeList(), p), "获取成功");
            case "GET classroom": return ok(classInfo(room(p)), "获取成功");
            case "PUT classroom": return renameRoom(p);
            case "GET classroom_student": return ok(page(studentRows(room(p).getJSONArray("members")), p), "获取成功");
            case "POST classroom_student": return addStudents(p);
            case "DELETE classroom_student":
            case "POST classroom_student_remove": return removeStudents(p);
            case "GET class_student": return ok(page(classCandidates(p), p), "获取成功");
            case "GET classroom_task": return ok(page(units(room(p)), p), "获取成功");
            case "GET classroom_task_handling": return ok(page(handling(p), p), "获取成功");
            case "GET test": return ok(testDetail(task(p, "test_id", 2, -1)), "获取成功");
            case "PUT test": return correctTest(task(p, "test_id", 2, -1));
            case "GET test_report": return ok(reportOf(task(p, "test_id", 2, -1)), "获取成功");
            case "GET test_report_score": return ok(bands(task(p, "test_id", 2, -1)), "获取成功");
            case "GET test_student": return ok(page(taskStudents(task(p, "test_id", 2, -1)), p), "获取成功");
            case "GET test_student_answer": return ok(studentAnswer(task(p, "test_id", 2, -1), p.get("user_code")), "获取成功");
            case "GET test_student_wrong_answer": return ok(page(answerSheet(task(p, "test_id", 2, -1), p.get("user_code")), p), "获取成功");
            case "GET test_wrong": return ok(page(wrongList(task(p, "test_id", 2, -1)), p), "获取成功");
            case "GET test_wrong_answer_report": return ok(questionReport(task(p, "test_id", 2, -1), p.need("test_question_index")), "获取成功");
            case "GET homework_with_file": return ok(homeworkDetail(task(p, "homework_id", 1, 2)), "获取成功");
            case "GET homework_with_file_report": return ok(reportOf(task(p, "homework_id", 1, 2)), "获取成功");
            case "GET homework_with_file_report_score": return ok(bands(task(p, "homework_id", 1, 2)), "获取成功");
            case "GET homework_with_file_student": return ok(page(taskStudents(task(p, "homework_id", 1, 2)), p), "获取成功");
            case "GET homework_with_file_answer": return ok(homeworkAnswer(task(p, "homework_id", 1, 2), p.get("user_code")), "获取成功");
            case "POST homework_with_file_answer": return saveComment(task(p, "homework_id", 1, 2), p);
            case "POST homework_with_file_score": return saveScore(task(p, "homework_id", 1, 2), p);
            case "GET homework_with_notice": return ok(noticeDetail(task(p, "homework_id", 1, 1)), "获取成功");
            case "GET homework_with_notice_student": return ok(page(taskStudents(task(p, "homework_id", 1, 1)), p), "获取成功");
            case "GET study_material": return ok(materialDetail(task(p, "material_id", 3, -1)), "获取成功");
            case "GET study_material_student": return ok(page(taskStudents(task(p, "material_id", 3, -1)), p), "获取成功");
            default: throw new ApiError(404, "接口不存在：" + method + " " + name);
        }
    }

    private static JSONObject ok(Object data, String message) {
        JSONObject o = new JSONObject(true);
        o.put("result_code", 200);
        o.put("result_message", message);
        o.put("data", data);
        return o;
    }

    /** One page of a list: page is 1-based, rows -1 (or absent) returns everything. */
    private static JSONObject page(List<?> all, Params p) {
        int pageNo = Math.max(1, p.intOf("page", 1));
        int rows = p.intOf("rows", -1);
        List<?> part = all;
        if (rows > 0) {
            int from = Math.min(all.size(), (pageNo - 1) * rows);
            part = all.subList(from, Math.min(all.size(), from + rows));
        }
        JSONObject o = new JSONObject(true);
        o.put("total", all.size());
        o.put("page", pageNo);
        o.put("rows", rows);
        o.put("data", new ArrayList<>(part));
        return o;
    }

    // ---------------------------------------------------------------- lookups and shared values

    private String fileUrl(String name) {
        return name == null || name.isEmpty() ? null : baseUrl() + "/files/" + name;
    }

    private String time(Object dayOffset) {
        if (dayOffset == null) return null;
        long t = startTime + (long) (((Number) dayOffset).doubleValue() * 24 * 3600 * 1000);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t / 60000 * 60000));
    }

    private String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private boolean deadlinePassed(JSONObject t) {
        Object d = t.get("deadline");
        return d != null && startTime + (long) (((Number) d).doubleValue() * 24 * 3600 * 1000) < System.currentTimeMillis();
    }

    private JSONObject room(Params p) {
        JSONObject r = rooms.get(p.need("classroom_id"));
        if (r == null) throw new ApiError(404, "课堂不存在");
        return r;
    }

    /** The task named by idKey, checked against task_type (and homework_type unless -1). */
    private JSONObject task(Params p, String idKey, int taskType, int homeworkType) {
        JSONObject t = tasks.get(p.need(idKey));
        if (t == null || t.getIntValue("task_type") != taskType
                || (homeworkType != -1 && t.getIntValue("homework_type") != homeworkType)) {
            throw new ApiError(404, "任务不存在");
        }
        return t;
    }

    private JSONObject student(String code) {
        JSONObject s = code == null ? null : students.get(code);
        if (s == null) throw new ApiError(404, "学生不存在");
        return s;
    }

    private List<String> members(JSONObject t) {
        List<String> out = new ArrayList<>();
        for (Object o : taskRoom.get(t.getIntValue("id")).getJSONArray("members")) out.add((String) o);
        return out;
    }

    private List<JSONObject> roomTasks(JSONObject room) {
        List<JSONObject> out = new ArrayList<>();
        for (Object u : room.getJSONArray("units")) {
            for (Object id : ((JSONObject) u).getJSONArray("tasks")) out.add(tasks.get((Integer) id));
        }
        return out;
    }

    /** A student's test answers or homework submission (null when none), or "done" marker for the rest. */
    private JSONObject work(JSONObject t, String code) {
        if (t.containsKey("answers")) return t.getJSONObject("answers").getJSONObject(code);
        if (t.containsKey("submissions")) return t.getJSONObject("submissions").getJSONObject(code);
        return t.getJSONArray("done").contains(code) ? new JSONObject() : null;
    }

    /** Per-student status: 0 not done (10 once the task is closed), 1 waiting to be marked, 5 marked. */
    private int studentStatus(JSONObject t, String code) {
        JSONObject w = work(t, code);
        int closed = t.getIntValue("status") == 10 || t.getIntValue("status") == -1 ? 10 : 0;
        if (w == null) return closed;
        if (t.containsKey("answers")) return w.getBooleanValue("graded") ? 5 : 1;
        if (t.containsKey("submissions")) return w.get("score") != null ? 5 : 1;
        return 1;
    }

    private int finished(JSONObject t) {
        int n = 0;
        for (String code : members(t)) if (work(t, code) != null) n++;
        return n;
    }

    private List<JSONObject> testQuestions(JSONObject t) {
        List<JSONObject> out = new ArrayList<>();
        for (Object id : t.getJSONArray("questions")) out.add(questions.get((Integer) id));
        return out;
    }

    /** Fraction of right answers in a submitted test. */
    private BigDecimal accuracy(JSONObject t, JSONObject answer) {
        List<JSONObject> qs = testQuestions(t);
        JSONArray choices = answer.getJSONArray("choices");
        int right = 0;
        for (int i = 0; i < qs.size(); i++) {
            if (i < choices.size() && qs.get(i).getString("right").equals(choices.getString(i))) right++;
        }
        return qs.isEmpty() ? BigDecimal.ZERO : BigDecimal.valueOf(right).divide(BigDecimal.valueOf(qs.size()), 4, RoundingMode.HALF_UP);
    }

    /** Scores of the members who count: test score 0-100 of submitted answers, homework score 0-10 once marked. */
    private List<Integer> scores(JSONObject t) {
        List<Integer> out = new ArrayList<>();
        for (String code : members(t)) {
            JSONObject w = work(t, code);
            if (w == null) continue;
            if (t.containsKey("answers")) {
                out.add(accuracy(t, w).multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).intValue());
            } else if (w.get("score") != null) {
                out.add(w.getIntValue("score"));
            }
        }
        return out;
    }

    private static BigDecimal average(List<Integer> values, int scale) {
        if (values.isEmpty()) return BigDecimal.ZERO;
        long sum = 0;
        for (int v : values) sum += v;
        return BigDecimal.valueOf(sum).divide(BigDecimal.valueOf(values.size()), scale, RoundingMode.HALF_UP);
    }

    private JSONObject taskDetail(JSONObject t) {
        JSONObject o = new JSONObject(true);
        int type = t.getIntValue("task_type");
        o.put("homework_type", type == 1 ? t.getIntValue("homework_type") : 0);
        o.put("task_id", t.getIntValue("id"));
        o.put("task_name", t.getString("name"));
        o.put("task_publish_time", time(t.get("publish")));
        o.put("task_deadline_time", time(t.get("deadline")));
        String dl = time(t.get("deadline"));
        o.put("task_time_description", dl == null ? "无截止时间" : "截止时间 " + dl.substring(5, 16));
        o.put("task_tag", t.getString("tag"));
        o.put("task_current_time", now());
        o.put("task_unit_name", taskUnit.get(t.getIntValue("id")));
        o.put("task_status", t.getIntValue("status"));
        o.put("finished_student_total", finished(t));
        o.put("all_student_total", members(t).size());
        o.put("task_type", type);
        return o;
    }

    private JSONObject studentRow(String code) {
        JSONObject s = student(code);
        JSONObject o = new JSONObject(true);
        o.put("user_code", code);
        o.put("user_name", s.getString("name"));
        o.put("user_image", fileUrl(s.getString("image")));
        return o;
    }

    private List<JSONObject> studentRows(List<Object> codes) {
        List<JSONObject> out = new ArrayList<>();
        for (Object c : codes) out.add(studentRow((String) c));
        return out;
    }

    // ---------------------------------------------------------------- user

    private Object login(Params p) {
        String user = p.get("username");
        String pass = p.get("password");
        if (user == null || user.isEmpty() || pass == null || pass.isEmpty()) throw new ApiError(400, "账号和密码不能为空");
        if (!user.equals(teacher.getString("account_name")) || !pass.equals(teacher.getString("password"))) {
            throw new ApiError(402, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JSONObject d = new JSONObject(true);
        d.put("authorization", token);
        return ok(d, "登录成功");
    }

    private JSONObject userInfo() {
        JSONObject o = new JSONObject(true);
        o.put("user_code", teacher.getString("user_code"));
        o.put("account_name", teacher.getString("account_name"));
        o.put("user_real_name", teacher.getString("user_real_name"));
        o.put("school_name", teacher.getString("school_name"));
        o.put("discipline", teacher.getString("discipline"));
        o.put("user_image", fileUrl(teacher.getString("user_image")));
        return o;
    }

    private Object changeName(Params p) {
        String name = p.get("user_name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "名字不能为空");
        teacher.put("user_real_name", name.trim());
        return ok(null, "修改成功");
    }

    private Object changePassword(Params p) {
        String oldPass = p.get("old_password");
        String newPass = p.get("new_password");
        if (oldPass == null || !oldPass.equals(teacher.getString("password"))) throw new ApiError(403, "原密码错误");
        if (newPass == null || newPass.length() < 6) throw new ApiError(400, "新密码不能少于6位数");
        teacher.put("password", newPass);
        return ok(null, "修改密码成功");
    }

    // ---------------------------------------------------------------- classes and classrooms

    private List<JSONObject> classList() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : classes.values()) {
            JSONObject o = new JSONObject(true);
            o.put("id", c.getIntValue("id"));
            o.put("name", c.getString("name"));
            out.add(o);
        }
        return out;
    }

    private List<JSONObject> welcomeList() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rooms.values()) {
            List<JSONObject> ts = roomTasks(r);
            ts.sort((a, b) -> Double.compare(b.getDoubleValue("publish"), a.getDoubleValue("publish")));
            JSONArray latest = new JSONArray();
            for (JSONObject t : ts.subList(0, Math.min(3, ts.size()))) latest.add(taskDetail(t));
            JSONObject o = new JSONObject(true);
            o.put("classroom_id", r.getIntValue("id"));
            o.put("classroom_name", r.getString("name"));
            o.put("classroom_student_total", r.getJSONArray("members").size());
            o.put("classroom_discipline", r.getString("discipline"));
            o.put("classroom_task_total", ts.size());
            o.put("task_list", latest);
            o.put("classroom_background", fileUrl(r.getString("background")));
            out.add(o);
        }
        return out;
    }

    private JSONObject classInfo(JSONObject r) {
        JSONObject o = new JSONObject(true);
        o.put("background_image", fileUrl(r.getString("background")));
        o.put("classroom_name", r.getString("name"));
        o.put("teacher_name", teacher.getString("user_real_name"));
        o.put("class_new_name", r.getString("class_name"));
        o.put("all_student_total", r.getJSONArray("members").size());
        o.put("create_time", time(r.get("created")));
        o.put("invite_code", r.getString("invite_code"));
        return o;
    }

    private Object renameRoom(Params p) {
        JSONObject r = room(p);
        String name = p.get("classroom_name");
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "课堂名称不能为空");
        r.put("name", name.trim());
        return ok(null, "修改课堂名称成功");
    }

    /** Students of a school class who are not yet members of the classroom. */
    private List<JSONObject> classCandidates(Params p) {
        JSONObject c = classes.get(p.need("class_id"));
        if (c == null) throw new ApiError(404, "班级不存在");
        JSONArray members = room(p).getJSONArray("members");
        List<JSONObject> out = new ArrayList<>();
        for (Object s : c.getJSONArray("students")) {
            String code = ((JSONObject) s).getString("code");
            if (!members.contains(code)) out.add(studentRow(code));
        }
        return out;
    }

    /** Reply of add/remove: the classroom's members as Data_Studentcontent rows. */
    private JSONArray memberContents(JSONObject r) {
        JSONArray out = new JSONArray();
        for (Object code : r.getJSONArray("members")) {
            JSONObject o = studentRow((String) code);
            o.put("user_real_name", o.getString("user_name"));
            out.add(o);
        }
        return out;
    }

    private Object addStudents(Params p) {
        JSONObject r = room(p);
        List<String> codes = p.list("new_user_code");
        if (codes.isEmpty()) throw new ApiError(400, "请选择要添加的学生");
        int n = 0;
        for (String code : codes) {
            student(code);
            if (!r.getJSONArray("members").contains(code)) {
                r.getJSONArray("members").add(code);
                n++;
            }
        }
        return ok(memberContents(r), "成功添加" + n + "名学生");
    }

    private Object removeStudents(Params p) {
        JSONObject r = room(p);
        List<String> codes = p.list("remove_user_code");
        if (codes.isEmpty()) throw new ApiError(400, "请选择要移除的学生");
        int n = 0;
        for (String code : codes) if (r.getJSONArray("members").remove(code)) n++;
        return ok(memberContents(r), "成功移除" + n + "名学生");
    }

    // ---------------------------------------------------------------- task lists

    private List<JSONObject> units(JSONObject r) {
        List<JSONObject> out = new ArrayList<>();
        for (Object u : r.getJSONArray("units")) {
            JSONObject unit = (JSONObject) u;
            JSONArray list = new JSONArray();
            for (Object id : unit.getJSONArray("tasks")) list.add(taskDetail(tasks.get((Integer) id)));
            JSONObject o = new JSONObject(true);
            o.put("unit_id", unit.getIntValue("id"));
            o.put("unit_name", unit.getString("name"));
            o.put("task", list);
            out.add(o);
        }
        return out;
    }

    /**
     * The "incomplete" tab: tasks not yet complete (status other than 5), newest first.
     * task_status as Net_ClassTask documents it: 1 not complete (marking unfinished), 2 complete; task_deadline 0 open, 1 past.
     */
    private List<JSONObject> handling(Params p) {
        int status = p.intOf("task_status", -1);
        int deadline = p.intOf("task_deadline", -1);
        List<JSONObject> ts = roomTasks(room(p));
        ts.sort((a, b) -> Double.compare(b.getDoubleValue("publish"), a.getDoubleValue("publish")));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : ts) {
            boolean complete = t.getIntValue("status") == 5;
            if (status == 2 ? !complete : complete) continue;
            if (deadline == 0 && deadlinePassed(t) || deadline == 1 && !deadlinePassed(t)) continue;
            out.add(taskDetail(t));
        }
        return out;
    }

    /** Completion list of any task: status, accuracy or score per member. */
    private List<JSONObject> taskStudents(JSONObject t) {
        List<JSONObject> out = new ArrayList<>();
        for (String code : members(t)) {
            JSONObject o = studentRow(code);
            JSONObject w = work(t, code);
            int st = studentStatus(t, code);
            if (t.containsKey("answers")) {
                o.put("test_status", st);
                o.put("test_accuracy", w == null ? null : accuracy(t, w));
            } else if (t.containsKey("submissions")) {
                o.put("homework_status", st);
                o.put("homework_score", w == null ? null : w.get("score"));
            } else {
                o.put("homework_status", w == null ? 0 : 1);
                if (t.getIntValue("task_type") == 3) o.put("material_status", w == null ? "未学习" : "已学习");
            }
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- tests

    private JSONObject testDetail(JSONObject t) {
        List<Integer> s = scores(t);
        JSONObject o = new JSONObject(true);
        o.put("test_name", t.getString("name"));
        o.put("test_deadline", time(t.get("deadline")));
        o.put("question_total", t.getJSONArray("questions").size());
        o.put("finished_student_total", finished(t));
        o.put("all_student_total", members(t).size());
        o.put("accuracy", average(s, 4).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP));
        return o;
    }

    private Object correctTest(JSONObject t) {
        int n = 0;
        for (String code : members(t)) {
            JSONObject a = work(t, code);
            if (a != null && !a.getBooleanValue("graded")) {
                a.put("graded", true);
                n++;
            }
        }
        t.put("status", 5);
        return ok(null, "批改完成，共批改" + n + "份答卷");
    }

    /** Report marks of this test or file homework ("now") and of all of its kind in the classroom ("history"). */
    private JSONObject reportOf(JSONObject t) {
        List<JSONObject> same = new ArrayList<>();
        for (JSONObject x : roomTasks(taskRoom.get(t.getIntValue("id")))) {
            if (x.getIntValue("task_type") == t.getIntValue("task_type") && x.getIntValue("homework_type") == t.getIntValue("homework_type")) {
                same.add(x);
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("history", marks(same));
        o.put("now", marks(Collections.singletonList(t)));
        return o;
    }

    private JSONObject marks(List<JSONObject> ts) {
        int all = 0, done = 0;
        List<Integer> s = new ArrayList<>();
        for (JSONObject t : ts) {
            all += members(t).size();
            done += finished(t);
            s.addAll(scores(t));
        }
        JSONObject o = new JSONObject(true);
        o.put("all_student_total", all);
        o.put("finished_student_total", done);
        // tests: fraction right (0.75 = 75%); homework: the average 0-10 score over 100 (the screen shows it times 100)
        o.put("average_accuracy", average(s, 4).divide(BigDecimal.valueOf(100), 4, RoundingMode.HALF_UP));
        o.put("highest_score", s.isEmpty() ? 0 : Collections.max(s));
        o.put("lowest_score", s.isEmpty() ? 0 : Collections.min(s));
        return o;
    }

    /** Score distribution in six bands: tests 0-100, file homework 0-10. */
    private List<JSONObject> bands(JSONObject t) {
        boolean test = t.containsKey("answers");
        String[] names = test ? TEST_BANDS : HOMEWORK_BANDS;
        int[] counts = new int[6];
        for (int s : scores(t)) {
            int b = test ? (s < 60 ? 0 : s == 100 ? 5 : s / 10 - 5) : (s <= 5 ? 0 : s - 5);
            counts[b]++;
        }
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            JSONObject o = new JSONObject(true);
            o.put("range", names[i]);
            o.put("total", counts[i]);
            out.add(o);
        }
        return out;
    }

    private JSONObject submittedAnswer(JSONObject t, String code) {
        student(code);
        JSONObject a = members(t).contains(code) ? work(t, code) : null;
        if (a == null) throw new ApiError(404, "该学生未提交答卷");
        return a;
    }

    private JSONObject studentAnswer(JSONObject t, String code) {
        JSONObject a = submittedAnswer(t, code);
        BigDecimal acc = accuracy(t, a);
        int rank = 1;
        for (String other : members(t)) {
            JSONObject b = work(t, other);
            if (b != null && accuracy(t, b).compareTo(acc) > 0) rank++;
        }
        JSONObject o = new JSONObject(true);
        o.put("cost_time", a.getString("cost"));
        o.put("level", rank);
        o.put("accuracy", acc);
        return o;
    }

    /** A student's answer sheet: every question with 1 right, 2 wrong, 0 not answered. */
    private List<JSONObject> answerSheet(JSONObject t, String code) {
        JSONArray choices = submittedAnswer(t, code).getJSONArray("choices");
        List<JSONObject> qs = testQuestions(t);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < qs.size(); i++) {
            String c = i < choices.size() ? choices.getString(i) : null;
            JSONObject o = new JSONObject(true);
            o.put("question_index", i + 1);
            o.put("index", i + 1);
            o.put("total", qs.size());
            o.put("question_answer_status", c == null || c.isEmpty() ? 0 : c.equals(qs.get(i).getString("right")) ? 1 : 2);
            out.add(o);
        }
        return out;
    }

    /** Questions answered wrong by at least one member, most wrong first: index = question number, total = students wrong. */
    private List<JSONObject> wrongList(JSONObject t) {
        List<JSONObject> qs = testQuestions(t);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < qs.size(); i++) {
            int wrong = 0;
            for (String code : members(t)) {
                JSONObject a = work(t, code);
                if (a != null && !qs.get(i).getString("right").equals(a.getJSONArray("choices").getString(i))) wrong++;
            }
            if (wrong == 0) continue;
            JSONObject o = new JSONObject(true);
            o.put("index", i + 1);
            o.put("total", wrong);
            o.put("question_index", i + 1);
            o.put("question_answer_status", 2);
            out.add(o);
        }
        out.sort((a, b) -> b.getIntValue("total") != a.getIntValue("total")
                ? b.getIntValue("total") - a.getIntValue("total") : a.getIntValue("index") - b.getIntValue("index"));
        return out;
    }

    private JSONObject questionReport(JSONObject t, int index) {
        List<JSONObject> qs = testQuestions(t);
        if (index < 1 || index > qs.size()) throw new ApiError(404, "题目不存在");
        JSONObject q = qs.get(index - 1);
        boolean choice = q.getIntValue("type") == 2;
        StringBuilder body = new StringBuilder(q.getString("body"));
        List<String> keys = new ArrayList<>();
        if (choice) {
            JSONArray opts = q.getJSONArray("options");
            for (int i = 0; i < opts.size(); i++) {
                String k = String.valueOf((char) ('A' + i));
                keys.add(k);
                body.append("<p>").append(k).append(". ").append(opts.getString(i)).append("</p>");
            }
        } else {
            keys.add("对");
            keys.add("错");
        }
        JSONArray counts = new JSONArray();
        for (String k : keys) {
            int n = 0;
            for (String code : members(t)) {
                JSONObject a = work(t, code);
                if (a != null && k.equals(a.getJSONArray("choices").getString(index - 1))) n++;
            }
            JSONObject c = new JSONObject(true);
            c.put("answer_index", k);
            c.put("selected_total", n);
            counts.add(c);
        }
        JSONObject answer = new JSONObject(true);
        answer.put("type", q.getIntValue("type"));
        answer.put("body", counts);
        JSONObject o = new JSONObject(true);
        o.put("answer", answer);
        o.put("question_explain", q.getString("explain"));
        o.put("question_index", index);
        o.put("question_body", body.toString());
        o.put("right_answer", q.getString("right"));
        return o;
    }

    // ---------------------------------------------------------------- homework and materials

    private JSONObject homeworkDetail(JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("homework_title", t.getString("name"));
        o.put("homework_description", t.getString("description"));
        o.put("homework_deadline", time(t.get("deadline")));
        o.put("finished_student_total", finished(t));
        o.put("all_student_total", members(t).size());
        o.put("average_score", average(scores(t), 1));
        return o;
    }

    private JSONObject homeworkAnswer(JSONObject t, String code) {
        JSONObject s = submittedHomework(t, code);
        JSONObject o = new JSONObject(true);
        o.put("homework_score", s.get("score"));
        o.put("homework_comment", s.getString("comment"));
        o.put("homework_remark", s.getString("remark"));
        o.put("homework_name", t.getString("name"));
        o.put("homework_file", fileUrl(s.getString("file")));
        return o;
    }

    private JSONObject submittedHomework(JSONObject t, String code) {
        student(code);
        JSONObject s = members(t).contains(code) ? work(t, code) : null;
        if (s == null) throw new ApiError(404, "该学生暂未提交作业");
        return s;
    }

    private Object saveComment(JSONObject t, Params p) {
        JSONObject s = submittedHomework(t, p.get("user_code"));
        String c = p.get("comment");
        s.put("remark", c == null ? "" : c);
        return ok(null, "保存点评成功");
    }

    private Object saveScore(JSONObject t, Params p) {
        JSONObject s = submittedHomework(t, p.get("user_code"));
        int score = p.intOf("score", -1);
        if (score < 0 || score > 10) throw new ApiError(400, "评分须在0到10分之间");
        s.put("score", score);
        boolean allMarked = true;
        for (String code : members(t)) if (studentStatus(t, code) == 1) allMarked = false;
        if (allMarked && t.getIntValue("status") == 1) t.put("status", 5);
        return ok(null, "评分成功");
    }

    private JSONObject noticeDetail(JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.put("all_student_total", members(t).size());
        o.put("finished_student_total", finished(t));
        o.put("homework_title", t.getString("name"));
        o.put("homework_description", t.getString("description"));
        o.put("homework_deadline", time(t.get("deadline")));
        o.put("current_time", now());
        return o;
    }

    private JSONObject materialDetail(JSONObject t) {
        JSONArray media = new JSONArray();
        for (Object m : t.getJSONArray("media")) {
            JSONObject o = new JSONObject(true);
            o.put("media_name", ((JSONObject) m).getString("name"));
            o.put("media_type", ((JSONObject) m).getIntValue("type"));
            media.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("material_name", t.getString("name"));
        o.put("material_description", t.getString("description"));
        o.put("material_publish_time", time(t.get("publish")));
        o.put("finished_student_total", finished(t));
        o.put("all_student_total", members(t).size());
        o.put("media_list", media);
        return o;
    }
}
