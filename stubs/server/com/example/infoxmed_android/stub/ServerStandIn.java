/*
 * Routes every request through dispatch: the WebSocket path upgrades to ChatSocket, files/ reads
 * the in-memory store, upload/file stores a body, and every other path goes to answer, whose data
 * result wraps in the code/msg/data envelope; sData, sLater and the base address are set only by
 * start, and shutdown clears the stored files and the feedback.
 */
package com.example.infoxmed_android.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;

/**
 * Stands in for the app's server, which can't be had here: the HTTP JSON API under Urls.BASEURL (every path
 * the app posts to, answered from server-data.json by the request's own fields, as {"code":0,"msg":..,"data":..})
 * and the WebSocket ws/endpoint2 (ChatSocket: "ping", chat answers as type "5" messages, and the pushes of
 * types 1 to 4). Plus a plain file store: upload/file, upload/parse and GET files/NAME.
 * Built on okhttp's mockwebserver. Tests call start(DEFAULT_PORT) / shutdown(); main runs it alone.
 */
public final class ServerStandIn {
    /** The port of the app's base address when it points at this machine (surefire: -Dserver.port), else 18089. */
    public static final int DEFAULT_PORT = System.getProperty("app.baseurl", "").matches("http://127\\.0\\.0\\.1:\\d+/")
            ? Integer.parseInt(System.getProperty("app.baseurl").replaceAll("\\D*127\\.0\\.0\\.1:(\\d+)/", "$1")) : 18089;
    /** A 1x1 grey PNG, served for any picture the data names but nobody uploaded. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mO4e/fufwAIyQOXcKP1awAAAABJRU5ErkJggg==");

    /** The more lists of AiChaMoreListPagesActivity: path -> kind in server-data.json (the kind the chat's card shows). */
    private static final Map<String, String> MORE_LISTS = Map.ofEntries(
            Map.entry("infoxmed20/getDrugManualList", "drugs"), Map.entry("infoxmed20/getNewDrugsWorldwideList", "newDrugs"),
            Map.entry("infoxmed20/getCourseVideoList", "courseVideos"), Map.entry("infoxmed20/getClinicalVideoList", "clinicalVideos"),
            Map.entry("infoxmed20/getInternationalConferenceList", "meetings"), Map.entry("infoxmed20/getDrugMarketList", "drugMarket"),
            Map.entry("infoxmed20/getFdaDrugList", "medicines"), Map.entry("infoxmed20/getAscoGuidelinesList", "ascoGuidelines"),
            Map.entry("infoxmed20/getResearchProgressList", "documents"), Map.entry("infoxmed20/getDiseaseList", "diseases"),
            Map.entry("infoxmed20/getGuideList", "guides"));

    private static MockWebServer sServer;
    private static String sBase;
    static StandInData sData;
    private static final Map<String, byte[]> sFiles = new ConcurrentHashMap<>();
    private static final List<JsonObject> sFeedback = new ArrayList<>();
    private static ScheduledExecutorService sLater;

    private ServerStandIn() {
    }

    /** Starts the stand-in on 127.0.0.1:port (0: any free port) and returns its base address, e.g. "http://127.0.0.1:18089/". */
    public static synchronized String start(int port) throws IOException {
        if (sServer != null) {
            return sBase;
        }
        sLater = Executors.newSingleThreadScheduledExecutor();
        sServer = new MockWebServer();
        sServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return ServerStandIn.dispatch(request);
            }
        });
        sServer.start(java.net.InetAddress.getByName("127.0.0.1"), port);
        sBase = "http://127.0.0.1:" + sServer.getPort() + "/";
        sData = new StandInData(sBase);
        return sBase;
    }

    public static synchronized void shutdown() throws IOException {
        if (sServer != null) {
            ChatSocket.closeAll();
            sLater.shutdownNow();
            sServer.shutdown();
            sServer = null;
            sFiles.clear();
            sFeedback.clear();
        }
    }

    public static String baseUrl() {
        return sBase;
    }

    /** Pushes a type "1" system message to every open socket (the app opens its message dialog). */
    public static void pushSystemMessage(String messageSender, String contentType, String title) {
        JsonObject m = new JsonObject();
        m.addProperty("messageSender", messageSender);
        m.addProperty("contentType", contentType);
        m.addProperty("title", title);
        ChatSocket.push("1", m.toString());
    }

    /** Feedback posted to system/feedback/insertDocumentFeedback, oldest first. */
    public static synchronized List<JsonObject> feedback() {
        return new ArrayList<>(sFeedback);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        System.out.println("Server stand-in at " + start(port) + " (ws: " + sBase + "ws/endpoint2); Ctrl-C stops it");
        Thread.currentThread().join();
    }

    static void later(Runnable r) {
        sLater.schedule(r, 300, TimeUnit.MILLISECONDS);
    }

    private static MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        try {
            if (path.equals("ws/endpoint2")) {
                String sessionId = request.getRequestUrl().queryParameter("sessionId");
                if (sessionId == null || sessionId.isEmpty()) {
                    return new MockResponse().setResponseCode(400).setBody("sessionId missing");
                }
                return new MockResponse().withWebSocketUpgrade(new ChatSocket());
            }
            if (path.startsWith("files/")) {
                byte[] bytes = sFiles.get(path.substring(6));
                if (bytes == null && path.endsWith(".png")) {
                    bytes = PNG;
                }
                return bytes == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(new Buffer().write(bytes));
            }
            byte[] raw = request.getBody().readByteArray();
            if (path.equals("upload/file")) {
                return upload(request, raw);
            }
            JsonElement data = answer(path, body(request, raw));
            if (data == null) {
                return new MockResponse().setResponseCode(404).setBody("no such path: " + path);
            }
            return json(result(0, "成功", data));
        } catch (Fail f) {
            return json(result(f.code, f.getMessage(), JsonNull.INSTANCE));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** The app posts JSON; a form body or no body is read too. */
    private static JsonObject body(RecordedRequest request, byte[] raw) {
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            return JsonParser.parseString(text).getAsJsonObject();
        }
        JsonObject o = new JsonObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    /** The data of a path, or null for a path the app does not call. Throws Fail for a request it refuses. */
    private static JsonElement answer(String path, JsonObject b) throws Fail {
        StandInData d = sData;
        switch (path) {
            case "college/document/getAllCategory":
                return d.root().get("courseCategories");
            case "college/meetMaster/getMasterList":
                return page(d.list("masters"), b);
            case "college/meeting/getPlaybackList":
                return page(d.list("playbacks"), b);
            case "college/meeting/getNoticeList":
                return page(d.list("meetingNotices"), b);
            case "college/document/getDocumentByCategoryId":
                return page(filter(d.list("courseDocuments"), "categoryId", str(b, "categoryId")), b);
            case "college/video/getAllCategory2":
                return StandInData.array(filter(d.list("videoCategories"), "type", str(b, "type")));
            case "college/video/getVideoByCategoryId2":
                return page(filter(d.list("collegeVideos"), "categoryId", str(b, "categoryId")), b);
            case "home/getDocumentById":
                return document(b);
            case "home/getCitationFormat":
                return citations(document(b));
            case "home/getPdfFileLinkView": {
                JsonObject doc = document(b);
                if (str(doc, "qiniuUrl").isEmpty()) {
                    throw new Fail(-1, "暂无原文");
                }
                String name = doc.get("pmid").getAsString() + ".pdf";
                sFiles.putIfAbsent(name, pdf(str(doc, "docTitle"), str(doc, "docAbstract")));
                return new JsonPrimitive(sBase + "files/" + name);
            }
            case "home/getFigures": {
                JsonObject doc = d.find("documents", "pmid", str(b, "pmid"));
                JsonArray out = new JsonArray();
                if (doc != null) {
                    doc.getAsJsonArray("figures").forEach(u -> {
                        JsonObject f = new JsonObject();
                        f.add("url", u);
                        out.add(f);
                    });
                }
                return out;
            }
            case "home/translateByDocumentId": {
                JsonObject doc = document(b);
                JsonObject out = new JsonObject();
                out.add("docTitleZh", doc.get("docTitleZh"));
                out.add("docAbstractZh", doc.get("docAbstractZh"));
                return out;
            }
            case "home/search":
                return literatureSearch(b);
            case "home/getChinesePdfPro":
                return chinesePdf(document(b));
            case "infoxmed20/getWenxiansudu": {
                JsonObject doc = document(b);
                later(() -> ChatSocket.speedReading(1151, doc));
                return JsonNull.INSTANCE;
            }
            case "medtools/getSimilarDocumentByName":
                return StandInData.array(d.search("documents", str(b, "name"), null));
            case "infoxmed20/getWxydDocumentList":
                return page(d.list("documents"), b);
            case "system/feedback/insertDocumentFeedback":
                if (str(b, "feedbackContent").isEmpty()) {
                    throw new Fail(-1, "反馈内容不能为空");
                }
                synchronized (ServerStandIn.class) {
                    sFeedback.add(b);
                }
                return JsonNull.INSTANCE;
            case "infoxmed20/getAscoPostMeetingCategoryDict": {
                LinkedHashSet<String> names = new LinkedHashSet<>();
                d.list("ascoMeetings").forEach(m -> names.add(str(m, "categoryDetailCn")));
                JsonArray out = new JsonArray();
                names.forEach(out::add);
                return out;
            }
            case "infoxmed20/getAscoPostMeetingHomeList":
                return page(filter(hits("ascoMeetings", b), "categoryDetailCn", str(b, "category")), b);
            case "infoxmed20/getOperationVideoList":
                return page(hits("surgeryVideos", b), b);
            case "news/getLatestNewsByCategory":
            case "news/searchNews": {
                List<JsonObject> news = filter(d.search("news", str(b, "keywords"), null), "category", str(b, "category"));
                if (path.startsWith("news/getLatest")) {
                    news.sort(Comparator.comparingLong((JsonObject n) -> n.get("publishDate").getAsLong()).reversed());
                }
                return page(news, b);
            }
            case "tiku/getUserStatisticsInfo":
            case "tiku/guipei/todayStatistics": {
                String category = str(b, path.startsWith("tiku/guipei") ? "level1" : "category");
                JsonObject all = d.root().getAsJsonObject("examCategories");
                if (category.isEmpty()) {
                    category = all.keySet().iterator().next();
                }
                if (!all.has(category)) {
                    throw new Fail(-1, "暂无该题库：" + category);
                }
                JsonObject out = all.getAsJsonObject(category).deepCopy();
                out.addProperty("category", category);
                out.addProperty("accuracy", Math.round(100.0 * out.get("correct").getAsInt() / Math.max(1, out.get("done").getAsInt())) + "%");
                return out;
            }
            case "infoxmed20/getSparkPptTemplate":
                return d.root().get("pptTemplates");
            case "infoxmed20/getSparkPpt":
                later(() -> ChatSocket.pptResult(str(b, "outline"), str(b, "template"), num(b, "functionId", 116)));
                return JsonNull.INSTANCE;
            case "medtools/gzr/getGzrjjFieldDict": {
                JsonElement f = d.root().getAsJsonObject("nsfcFields").get(str(b, "field"));
                if (f != null && f.isJsonObject()) {
                    f = f.getAsJsonObject().get(str(b, "parent"));
                }
                return f == null ? new JsonArray() : f.deepCopy();
            }
            case "medtools/getDetailByIdAndType": {
                JsonObject disease = d.find("diseases", "id", str(b, "id"));
                if (!"4".equals(str(b, "type")) || disease == null) {
                    throw new Fail(-1, "未找到该疾病");
                }
                return disease;
            }
            case "upload/parse":
                return parse(str(b, "url"));
            default:
                return MORE_LISTS.containsKey(path) ? moreList(MORE_LISTS.get(path), b) : null;
        }
    }

    /** A more list: the kind's records for the keywords, in departmentName and year(-month) when given, paged. */
    private static JsonArray moreList(String kind, JsonObject b) {
        List<JsonObject> list = filter(hits(kind, b), "departmentName", str(b, "departmentName"));
        String year = str(b, "year"), month = str(b, "month");
        String from = !year.matches("\\d{4}") ? "" : month.matches("\\d{1,2}") ? String.format("%s-%02d", year, Integer.parseInt(month)) : year;
        list.removeIf(o -> !str(o, "startDate").startsWith(from));
        if (kind.equals("documents")) {
            list.replaceAll(ChatSocket::researchProgress);
        }
        return page(list, b);
    }

    /** The records of the kind matching the request's keywords; all of them when none match, as the chat's cards do. */
    private static List<JsonObject> hits(String kind, JsonObject b) {
        List<JsonObject> hits = sData.search(kind, str(b, "keywords"), null);
        return hits.isEmpty() ? sData.list(kind) : hits;
    }

    private static JsonObject document(JsonObject b) throws Fail {
        JsonObject doc = sData.find("documents", "id", str(b, "documentId"));
        if (doc == null) {
            throw new Fail(-1, "文献不存在");
        }
        return doc;
    }

    /** home/search: keywords (in field, when given), filter (publish types, comma separated), latest (years), order, pages. */
    private static JsonArray literatureSearch(JsonObject b) {
        List<JsonObject> docs = sData.search("documents", str(b, "keywords"), str(b, "field").isEmpty() ? null : str(b, "field"));
        String filter = str(b, "filter");
        if (!filter.isEmpty()) {
            docs.removeIf(doc -> {
                for (String type : filter.split("[,，]")) {
                    if (!type.isBlank() && str(doc, "docPublishType").contains(type.trim())) {
                        return false;
                    }
                }
                return true;
            });
        }
        String latest = str(b, "latest");
        if (latest.matches("\\d+") && Integer.parseInt(latest) > 0) {
            int from = java.time.Year.now().getValue() - Integer.parseInt(latest);
            docs.removeIf(doc -> Integer.parseInt(str(doc, "docPublishTime").substring(0, 4)) < from);
        }
        // order 0: relevance (search order), 1: newest, 2: most cited, 3: highest impact factor
        String key = new String[]{null, "docPublishTime", "citedBy", "docIf"}[Math.min(3, Math.max(0, num(b, "order", 0)))];
        if (key != null) {
            Comparator<String> byValue = key.equals("docPublishTime") ? Comparator.<String>naturalOrder()
                    : Comparator.comparingDouble(Double::parseDouble);
            docs.sort(Comparator.comparing((JsonObject doc) -> doc.get(key).getAsString(), byValue).reversed());
        }
        docs.forEach(doc -> doc.addProperty("totalHits", String.valueOf(docs.size())));
        return page(docs, b);
    }

    private static JsonObject citations(JsonObject doc) {
        String authors = str(doc, "docAuthor"), title = str(doc, "docTitle"), journal = str(doc, "docSourceJournal");
        String year = str(doc, "docPublishTime").substring(0, 4), doi = str(doc, "docDoi");
        JsonObject c = new JsonObject();
        c.addProperty("citeAma", authors + ". " + title + ". " + journal + ". " + year + ". doi:" + doi);
        c.addProperty("citeApa", authors + " (" + year + "). " + title + ". " + journal + ". https://doi.org/" + doi);
        c.addProperty("citeMla", authors + ". \"" + title + ".\" " + journal + ", " + year + ".");
        c.addProperty("citeNlm", authors + ". " + title + ". " + journal + ". " + year + ". PMID: " + str(doc, "pmid") + ".");
        return c;
    }

    /** Answers at once; the Chinese full text is "done" right after: push 2 (translation done) and 4 (switch to Chinese). */
    private static JsonElement chinesePdf(JsonObject doc) {
        later(() -> {
            JsonObject done = new JsonObject();
            done.addProperty("documentId", str(doc, "id"));
            done.addProperty("pmid", str(doc, "pmid"));
            done.addProperty("title", str(doc, "docTitleZh"));
            ChatSocket.push("2", done.toString());
            JsonObject zh = new JsonObject();
            zh.add("documentId", doc.get("id"));
            ChatSocket.push("4", zh.toString());
        });
        return JsonNull.INSTANCE;
    }

    /** Stores a multipart "file" part (or a raw body named by ?name=) and answers its URL. */
    private static MockResponse upload(RecordedRequest request, byte[] raw) throws IOException {
        String name = request.getRequestUrl().queryParameter("name");
        byte[] bytes = raw;
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        if (type != null && "multipart".equals(type.type())) {
            try (MultipartReader reader = new MultipartReader(new Buffer().write(raw), type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                    if (disposition.contains("filename=")) {
                        name = disposition.replaceAll(".*filename=\"?([^\";]*)\"?.*", "$1");
                        bytes = part.body().readByteArray();
                        break;
                    }
                }
            }
        }
        if (bytes.length == 0 || name == null || name.isEmpty()) {
            return json(result(-1, "上传失败：没有文件", JsonNull.INSTANCE));
        }
        String stored = System.currentTimeMillis() + "-" + name.replaceAll("[^\\w.\\-\\u4e00-\\u9fa5]", "_");
        sFiles.put(stored, bytes);
        return json(result(0, "上传成功", new JsonPrimitive(sBase + "files/" + stored)));
    }

    /** upload/parse: the text of a stored file (text files as they are, a PDF by its pages' text, other files by name and size). */
    static JsonObject parse(String url) throws Fail {
        String name = url.substring(url.lastIndexOf('/') + 1);
        byte[] bytes = sFiles.get(name);
        if (bytes == null) {
            throw new Fail(-1, "文件不存在");
        }
        String text = new String(bytes, StandardCharsets.UTF_8);
        if (text.startsWith("%PDF-")) {
            try (PDDocument pdf = Loader.loadPDF(bytes)) {
                text = new PDFTextStripper().getText(pdf);
            } catch (IOException e) {
                throw new Fail(-1, "PDF解析失败：" + e.getMessage());
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("url", url);
        out.addProperty("text", text.contains("\uFFFD") || text.indexOf('\0') >= 0
                ? "已解析文件 " + name + "（" + bytes.length + " 字节）" : text.substring(0, Math.min(2000, text.length())));
        return out;
    }

    /** A one-page PDF (Latin text only) with the title and the text, so downloads get a real file. */
    public static byte[] pdf(String title, String text) {
        StringBuilder content = new StringBuilder("BT /F1 13 Tf 40 800 Td (" + pdfText(title) + ") Tj /F1 10 Tf");
        String body = pdfText(text);
        for (int i = 0; i < body.length(); i += 95) {
            content.append(" 0 -16 Td (").append(body, i, Math.min(body.length(), i + 95)).append(") Tj");
        }
        content.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    static String storeFile(String name, byte[] bytes) {
        sFiles.put(name, bytes);
        return sBase + "files/" + name;
    }

    private static JsonArray page(List<JsonObject> all, JsonObject b) {
        return StandInData.page(all, num(b, "pageNum", 1), num(b, "pageSize", 10));
    }

    /** Keeps the records whose field equals value; an empty value keeps all. */
    private static List<JsonObject> filter(List<JsonObject> list, String field, String value) {
        if (!value.isEmpty()) {
            list.removeIf(o -> !value.equals(str(o, field)));
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key, int def) {
        String s = str(o, key);
        return s.isEmpty() ? def : (int) Double.parseDouble(s);
    }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /** A refused request: answered as {"code":code,"msg":message,"data":null}. */
    static final class Fail extends Exception {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
