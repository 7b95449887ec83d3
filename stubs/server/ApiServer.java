/*
 * Stand-in for the app's backend API (app.example, service.example and api.example), which can't be
 * had here: the endpoints the app calls, kept in memory and served on loopback with the JDK's HTTP
 * server. Every endpoint is a POST taking query parameters and form fields and answering JSON that
 * the app's beans parse: status 1 is success, anything else comes with the message the app shows.
 * SMS codes are "sent" by printing them to the server's log.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zalrobex.newworld.utils.PhoneUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ApiServer {

    private static final int REAL_NAME = 1, INVITE = 2, LOGIN = 3, QUERY = 4;
    private static final String[] TASK_NAMES = {"", "实名认证", "邀请用户", "登录APP", "查询商品"};
    private static final String[] TASK_DESCRIPTIONS = {"", "完成实名认证", "邀请一位好友注册", "每日登录APP", "扫码查询一次商品"};
    private static final int[] TASK_TYPES = {0, 1, 1, 1, 2};
    private static final int[] REWARDS = {0, 20, 10, 5, 2};
    private static final int OPEN = 2, DONE = 1;

    private final HttpServer http;
    private final PrintStream log;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();

    private static class Record {
        final String taskName;
        final String time;
        final long day;
        final int add;
        final int total;

        Record(String taskName, int add, int total) {
            Date now = new Date();
            this.taskName = taskName;
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now);
            this.day = now.getTime() / 86400000L;
            this.add = add;
            this.total = total;
        }
    }

    private static class User {
        final int number;
        int loginState = 1;
        String nickName = "";
        final boolean[] done = new boolean[5];
        final List<Record> creativePower = new ArrayList<>();
        final List<Record> goldBeans = new ArrayList<>();
        final List<String> scans = new ArrayList<>();

        User(int number) {
            this.number = number;
        }
    }

    private ApiServer(int port, PrintStream log) throws IOException {
        this.log = log;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on loopback; port 0 takes a free one. */
    public static ApiServer start(int port, PrintStream log) throws IOException {
        return new ApiServer(port, log);
    }

    /** The base address to give the app's "newworld.api" setting. */
    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, System.out);
        System.out.println("API stand-in listening on " + server.address());
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            answer = refuse("只支持POST请求");
        } else {
            Map<String, String> params = new HashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            try (InputStream body = exchange.getRequestBody()) {
                parse(new String(body.readAllBytes(), StandardCharsets.UTF_8), params);
            }
            synchronized (this) {
                answer = answer(exchange.getRequestURI().getPath(), params);
            }
        }
        byte[] json = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> params) {
        switch (path) {
            case "/Api/Account/SendMessage":
                return sendMessage(params.getOrDefault("phoneNum", ""));
            case "/Api/Account/Login":
                return login(params);
            case "/Api/Account/RealNameAuthentication":
                return realName(params.getOrDefault("phoneNum", ""), params.getOrDefault("realName", ""),
                        params.getOrDefault("identityNumber", ""));
            case "/Api/Account/GetUserAndAssetInfo":
                return userInfo(params.getOrDefault("phoneNum", ""));
            case "/Api/DataGetting/GetChuangLiList":
                return records(params.getOrDefault("phoneNum", ""), false);
            case "/Api/DataGetting/GetGoldBeanList":
                return records(params.getOrDefault("phoneNum", ""), true);
            case "/Api/DataGetting/GetTaskState":
                return tasks(params.getOrDefault("phoneNum", ""));
            case "/Api/DataGetting/SecurityCheck":
                return securityCheck(params.getOrDefault("phoneNum", ""), params.getOrDefault("info", ""));
            default:
                return null;
        }
    }

    private static Map<String, Object> refuse(String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 0);
        answer.put("message", message);
        return answer;
    }

    private static Map<String, Object> success(String message, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", 1);
        answer.put("message", message);
        answer.put("data", data);
        return answer;
    }

    private Map<String, Object> sendMessage(String phone) {
        Map<String, Object> answer = new LinkedHashMap<>();
        if (!PhoneUtils.isValidPhone(phone)) {
            answer.put("state", 0);
            answer.put("message", "手机号码格式不正确");
            return answer;
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        log.println("SMS to " + phone + ": code " + code);
        answer.put("state", 1);
        answer.put("message", "发送成功");
        return answer;
    }

    private Map<String, Object> login(Map<String, String> params) {
        String phone = params.getOrDefault("PhoneNum", "");
        String code = params.getOrDefault("PhoneCode", "");
        String inviteCode = params.getOrDefault("InviteCode", "");
        String nickName = params.getOrDefault("NickName", "");
        User user = users.get(phone);
        if (!code.isEmpty()) {
            if (!code.equals(codes.get(phone))) {
                return refuse("验证码错误");
            }
            if (user == null) {
                user = new User(users.size() + 1);
                users.put(phone, user);
            }
        } else if (user == null) {
            return refuse("用户不存在");
        } else if (!inviteCode.isEmpty() || !nickName.isEmpty()) {
            User inviter = users.get(inviteCode);
            if (inviter == null || inviter == user) {
                return refuse("邀请码不存在");
            }
            if (nickName.isEmpty()) {
                return refuse("请设置昵称");
            }
            user.nickName = nickName;
            user.loginState = 2;
            complete(inviter, INVITE);
        } else {
            complete(user, LOGIN);
        }
        return loginAnswer(phone, user);
    }

    private static Map<String, Object> loginAnswer(String phone, User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("phoneNum", phone);
        data.put("loginState", user.loginState);
        return success("登录成功", data);
    }

    private Map<String, Object> realName(String phone, String realName, String idNumber) {
        User user = users.get(phone);
        if (user == null) {
            return refuse("用户不存在");
        }
        if (realName.trim().isEmpty() || !PhoneUtils.isIdCardNumber(idNumber)) {
            return refuse("姓名或身份证号不正确");
        }
        user.loginState = 3;
        complete(user, REAL_NAME);
        return loginAnswer(phone, user);
    }

    /** A task completes once per user, adding its reward as creative power and as gold beans. */
    private static void complete(User user, int task) {
        if (user.done[task]) {
            return;
        }
        user.done[task] = true;
        user.creativePower.add(new Record(TASK_NAMES[task], REWARDS[task], total(user.creativePower) + REWARDS[task]));
        user.goldBeans.add(new Record(TASK_NAMES[task], REWARDS[task], total(user.goldBeans) + REWARDS[task]));
    }

    private static int total(List<Record> records) {
        return records.isEmpty() ? 0 : records.get(records.size() - 1).total;
    }

    private Map<String, Object> userInfo(String phone) {
        User user = users.get(phone);
        if (user == null) {
            return refuse("用户不存在");
        }
        long yesterday = new Date().getTime() / 86400000L - 1;
        int yesterdayBeans = 0;
        for (Record record : user.goldBeans) {
            if (record.day == yesterday) {
                yesterdayBeans += record.add;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickName", user.nickName);
        data.put("userId", user.number);
        data.put("allValue", total(user.goldBeans));
        data.put("ytadyValue", yesterdayBeans);
        return success("", data);
    }

    private Map<String, Object> records(String phone, boolean goldBeans) {
        User user = users.get(phone);
        if (user == null) {
            return refuse("用户不存在");
        }
        String unit = goldBeans ? "GB" : "CL";
        List<Map<String, Object>> list = new ArrayList<>();
        List<Record> records = goldBeans ? user.goldBeans : user.creativePower;
        for (int i = records.size() - 1; i >= 0; i--) {
            Record record = records.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("taskName", record.taskName);
            item.put("taskTime", record.time);
            item.put("add" + unit + "Value", record.add);
            item.put("all" + unit + "Value", record.total);
            list.add(item);
        }
        return success(list.isEmpty() ? "暂无记录" : "", list);
    }

    private Map<String, Object> tasks(String phone) {
        User user = users.get(phone);
        if (user == null) {
            return refuse("用户不存在");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (int task = REAL_NAME; task <= QUERY; task++) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("taskId", task);
            item.put("taskName", TASK_NAMES[task]);
            item.put("taskDescribe", TASK_DESCRIPTIONS[task]);
            item.put("taskType", TASK_TYPES[task]);
            item.put("state", user.done[task] ? DONE : OPEN);
            item.put("addCLValue", REWARDS[task]);
            list.add(item);
        }
        return success("", list);
    }

    private Map<String, Object> securityCheck(String phone, String info) {
        User user = users.get(phone);
        if (user == null) {
            return refuse("用户不存在");
        }
        user.scans.add(info);
        log.println("Security check for " + phone + ": " + info);
        complete(user, QUERY);
        return success("查询成功", null);
    }
}
