package com.lorvalor.audit.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Function: 服务器替身。A stand-in for the app's server (ApiService, v1/...), for the tests and the
 * README's start example; not the real server. It listens on 127.0.0.1 on a free port and answers
 * every call as HttpResult JSON {code, msg, result} from the data file stub-data.json (read from
 * the class path) and its own state: users, tokens, codes, bindings and feedback live in memory.
 * Params travel as the query string (ApiService's @QueryMap). The app sends a company as its
 * Customer.customer_id in the param company_id.
 */
public class StubServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE_SIZE = 10;
    private static final List<String> CALLS = Arrays.asList("mes", "reg", "login", "forget", "cpwd",
            "user", "advise", "bind", "bindlist", "delbind", "overview", "status", "report");

    private final HttpServer mServer;
    private final Data mData;
    private final Map<String, Account> mUsers = new LinkedHashMap<>(); // 手机号 -> 用户
    private final Map<String, String> mCodes = new HashMap<>(); // 手机号/ctype -> 验证码
    private final List<String> mAdvices = new ArrayList<>();
    private final Random mRandom = new Random();
    private int mNextUid;

    private StubServer() throws IOException {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/stub-data.json"),
                StandardCharsets.UTF_8)) {
            mData = GSON.fromJson(in, Data.class);
        }
        for (Account a : mData.users) {
            mUsers.put(a.mobile, a);
            mNextUid = Math.max(mNextUid, Integer.parseInt(a.uid) + 1);
        }
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/v1/", this::handle);
    }

    /** Loads the data file and starts serving on 127.0.0.1 at a free port. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.mServer.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** The last code made for that phone and purpose (ctype 1 register, 2 reset), or null. */
    public synchronized String code(String mobile, int ctype) {
        return mCodes.get(mobile + "/" + ctype);
    }

    public void stop() {
        mServer.stop(0);
    }

    public static void main(String[] args) {
        System.out.println("StubServer listening at " + start().baseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Object reply;
        try {
            Map<String, String> p = params(exchange.getRequestURI().getRawQuery());
            reply = result(0, "成功", answer(exchange.getRequestURI().getPath().substring(4), p));
        } catch (Refusal r) {
            reply = result(r.code, r.getMessage(), null);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object answer(String call, Map<String, String> p) {
        if (!CALLS.contains(call)) throw new Refusal(404, "接口不存在");
        String mobile = p.get("mobile");
        switch (call) {
            case "mes": {
                int ctype = toInt(p.get("ctype"), 0);
                if (empty(mobile)) throw new Refusal("请输入手机号");
                if (ctype == 1 && mUsers.containsKey(mobile)) throw new Refusal("该手机号已注册");
                if (ctype == 2 && !mUsers.containsKey(mobile)) throw new Refusal("该手机号未注册");
                if (ctype != 1 && ctype != 2) throw new Refusal("验证码类型错误");
                String code = String.format(Locale.ROOT, "%06d", mRandom.nextInt(1000000));
                mCodes.put(mobile + "/" + ctype, code);
                System.out.println("[StubServer] 验证码 " + code + " -> " + mobile + " (ctype " + ctype + ")");
                return new ArrayList<>();
            }
            case "reg": {
                if (empty(mobile)) throw new Refusal("请输入手机号");
                if (mUsers.containsKey(mobile)) throw new Refusal("该手机号已注册");
                useCode(mobile, 1, p.get("words"));
                Account a = new Account();
                a.uid = String.valueOf(mNextUid++);
                a.mobile = mobile;
                a.pwd = password(p.get("pwd"));
                a.bound = new ArrayList<>();
                mUsers.put(mobile, a);
                return login(a);
            }
            case "login": {
                Account a = mUsers.get(mobile);
                if (a == null) throw new Refusal("该手机号未注册");
                if (!a.pwd.equals(p.get("pwd"))) throw new Refusal("密码错误");
                return login(a);
            }
            case "forget": {
                Account a = mUsers.get(mobile);
                if (a == null) throw new Refusal("该手机号未注册");
                useCode(mobile, 2, p.get("words"));
                a.pwd = password(p.get("pwd"));
                return new ArrayList<>();
            }
        }
        Account me = null;
        for (Account a : mUsers.values()) {
            if (a.uid.equals(p.get("uid")) && a.token != null && a.token.equals(p.get("access_token"))) me = a;
        }
        if (me == null) throw new Refusal(3010, "登录已失效，请重新登录");
        switch (call) {
            case "cpwd":
                if (!me.pwd.equals(p.get("opwd"))) throw new Refusal("原密码错误");
                me.pwd = password(p.get("npwd"));
                return new ArrayList<>();
            case "user": {
                Map<String, Object> profile = new LinkedHashMap<>();
                profile.put("mobile", me.mobile);
                profile.put("nickname", me.nickname);
                profile.put("head_photo", "");
                profile.put("bindnum", me.bound.size());
                return profile;
            }
            case "advise": {
                String con = p.get("con");
                if (empty(con) || con.trim().isEmpty()) throw new Refusal("请填写反馈内容");
                mAdvices.add(me.mobile + ": " + con);
                System.out.println("[StubServer] 意见反馈 " + mAdvices.get(mAdvices.size() - 1));
                return new ArrayList<>();
            }
            case "bind": {
                Company c = null;
                for (Company each : mData.companies) {
                    if (each.key.equals(p.get("code"))) c = each;
                }
                if (c == null) throw new Refusal("绑定码无效");
                if (me.bound.contains(c.customer_id)) throw new Refusal("该公司已绑定");
                me.bound.add(c.customer_id);
                return new ArrayList<>();
            }
            case "bindlist": {
                List<Object> all = new ArrayList<>();
                for (String id : me.bound) all.add(customer(company(id)));
                return page(all, toInt(p.get("page"), 1));
            }
        }
        // 以下接口都关于一家公司：只答用户已绑定的公司
        String cid = p.get("company_id");
        if (!me.bound.contains(cid)) throw new Refusal("您尚未绑定该公司");
        Company c = company(cid);
        if (call.equals("delbind")) {
            me.bound.remove(cid);
            return new ArrayList<>();
        }
        String period;
        if (call.equals("overview")) {
            String month = p.get("month") == null ? "" : p.get("month");
            period = p.get("year") + (month.length() == 1 ? "0" + month : month);
        } else {
            period = p.get("accountPeriod") == null ? "" : p.get("accountPeriod").replaceAll("\\D", "");
        }
        Period pd = c.periods.get(period);
        if (pd == null) throw new Refusal("该期间暂无账务数据");
        switch (call) {
            case "overview": {
                int y = Integer.parseInt(period.substring(0, 4));
                int m = Integer.parseInt(period.substring(4));
                String prev = m == 1 ? (y - 1) + "12" : String.format(Locale.ROOT, "%d%02d", y, m - 1);
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("current", audit(pd));
                res.put("prev", audit(c.periods.get(prev)));
                return res;
            }
            case "status": {
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < mData.steps.size(); i++) {
                    Step step = mData.steps.get(i);
                    int state = pd.status.charAt(i) - '0';
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("name", step.name);
                    s.put("title", step.titles.get(state).replace("{m}",
                            String.valueOf(Integer.parseInt(period.substring(4)))));
                    s.put("state", state);
                    list.add(s);
                }
                return list;
            }
            default:
                return report(c, period, p.get("type"), p);
        }
    }

    /** report: lr/zc ReportSpec2, xj a list of ReportCustomer, payable/receivable a ReportSpec page. */
    private Object report(Company c, String period, String type, Map<String, String> p) {
        Report rep = type == null ? null : mData.reports.get(type);
        if (rep == null) throw new Refusal("报表类型错误");
        Period pd = c.periods.get(period);
        List<Row> rows = pd.empty != null && pd.empty.contains(type) ? new ArrayList<Row>() : rep.rows;
        double f = factor(rep, pd);
        // 本年累计：同一年里到本期为止各期之和；年初：同一年第一期
        double year = 0;
        Double first = null;
        for (Map.Entry<String, Period> e : c.periods.entrySet()) {
            boolean has = e.getValue().empty == null || !e.getValue().empty.contains(type);
            if (has && e.getKey().startsWith(period.substring(0, 4)) && e.getKey().compareTo(period) <= 0) {
                year += factor(rep, e.getValue());
                if (first == null) first = factor(rep, e.getValue());
            }
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            Map<String, Object> item = new LinkedHashMap<>();
            if (type.equals("lr") || type.equals("zc")) {
                item.put("lineno", row.lineno);
                item.put("item_name", row.item_name);
                if (row.category != null) item.put("category", row.category);
                item.put("value", new String[]{money(row.base, f), money(row.base, type.equals("lr") ? year : first)});
                item.put("style", row.style);
                items.add(item);
            } else if (type.equals("xj")) {
                item.put("id", row.lineno);
                item.put("name", row.name);
                item.put("month_amount", money(row.base, f));
                item.put("year_amount", money(row.base, year));
                item.put("row_num", row.row_num);
                items.add(item);
            } else {
                String name = p.get("companyName");
                if (empty(name) || row.name.contains(name)) {
                    item.put("account_code", (type.equals("payable") ? "2202" : "1122")
                            + String.format(Locale.ROOT, "%03d", i + 1));
                    item.put("account_name", row.name);
                    item.put("dc", type.equals("payable") ? "贷" : "借");
                    item.put("end_balance", money(row.base, f));
                    items.add(item);
                }
            }
        }
        if (type.equals("xj")) return items;
        if (type.equals("payable") || type.equals("receivable")) return page(items, toInt(p.get("page"), 1));
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("customer_name", c.customer_name);
        res.put("report_type", type);
        res.put("items", items);
        return res;
    }

    private double factor(Report rep, Period pd) {
        return pd.audit[mData.audit_order.indexOf(rep.basis)] / rep.at;
    }

    /** AuditRes 的一期：八个数；没有这一期的账（建账之前）时都是 0.00。 */
    private Map<String, String> audit(Period pd) {
        Map<String, String> audit = new LinkedHashMap<>();
        for (int i = 0; i < mData.audit_order.size(); i++) {
            audit.put(mData.audit_order.get(i), money(pd == null ? 0.0 : pd.audit[i], 1));
        }
        return audit;
    }

    private Map<String, Object> customer(Company c) {
        Accountant acc = mData.accountants.get(c.accountant);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customer_id", c.customer_id);
        m.put("customer_name", c.customer_name);
        m.put("company_id", acc.company_id);
        m.put("company_name", mData.firms.get(acc.company_id));
        m.put("user_id", c.accountant);
        m.put("user_name", acc.user_name);
        m.put("user_mobile", acc.user_mobile);
        m.put("init_period", c.init_period);
        m.put("current_period", c.current_period);
        return m;
    }

    private Company company(String customerId) {
        for (Company c : mData.companies) {
            if (c.customer_id.equals(customerId)) return c;
        }
        return null;
    }

    /** {data, page, allPage}，每页 10 条。 */
    private static Map<String, Object> page(List<Object> all, int page) {
        Map<String, Object> res = new LinkedHashMap<>();
        int from = Math.min(all.size(), Math.max(0, (page - 1) * PAGE_SIZE));
        res.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE))));
        res.put("page", page);
        res.put("allPage", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return res;
    }

    private Map<String, Object> login(Account a) {
        a.token = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", a.uid);
        user.put("access_token", a.token);
        user.put("mobile", a.mobile);
        user.put("nickname", a.nickname);
        return user;
    }

    private void useCode(String mobile, int ctype, String words) {
        String code = mCodes.get(mobile + "/" + ctype);
        if (code == null || !code.equals(words)) throw new Refusal("验证码错误");
        mCodes.remove(mobile + "/" + ctype);
    }

    private static String password(String pwd) {
        if (empty(pwd)) throw new Refusal("请输入密码");
        return pwd;
    }

    private static String money(Double base, double factor) {
        return base == null ? "" : String.format(Locale.ROOT, "%.2f", base * factor);
    }

    private static Map<String, Object> result(int code, String msg, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("result", result);
        return m;
    }

    private static Map<String, String> params(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) return m;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            m.put(URLDecoder.decode(key, "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** 拒绝：code 非 0，msg 给应用显示。 */
    private static class Refusal extends RuntimeException {
        final int code;

        Refusal(String msg) {
            this(1, msg);
        }

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    // 数据文件 stub-data.json 的结构
    private static class Data {
        List<String> audit_order;
        List<Step> steps;
        Map<String, String> firms;
        Map<String, Accountant> accountants;
        List<Account> users;
        List<Company> companies;
        Map<String, Report> reports;
    }

    private static class Step {
        String name;
        List<String> titles; // 按 state 取：0 进行中，1 已完成
    }

    private static class Accountant {
        String user_name;
        String user_mobile;
        String company_id;
    }

    private static class Account {
        String uid;
        String mobile;
        String pwd; // MD5
        String nickname;
        String token;
        List<String> bound; // customer_id
    }

    private static class Company {
        String customer_id;
        String customer_name;
        String key; // 绑定码
        String accountant;
        String init_period;
        String current_period;
        TreeMap<String, Period> periods;
    }

    private static class Period {
        String status;
        double[] audit;
        List<String> empty;
    }

    private static class Report {
        String basis;
        double at;
        List<Row> rows;
    }

    private static class Row {
        String lineno;
        String item_name;
        String name;
        String style;
        String category;
        Double base;
        int row_num;
    }
}
