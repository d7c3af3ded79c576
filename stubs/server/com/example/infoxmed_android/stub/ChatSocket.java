package com.example.infoxmed_android.stub;

import static com.example.infoxmed_android.stub.ServerStandIn.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The server end of the app's WebSocket ws/endpoint2 (part of the stand-in for the app's server, see ServerStandIn).
 * Greets with "连接成功", answers "ping" with "pong", answers a chat request {functionId, content, attachment, isNew}
 * with type "5" messages {functionId, messageType, content, attachment, ts}, and carries the pushes
 * {"type":"1".."5","message":"<json>"} to every open socket.
 */
final class ChatSocket extends WebSocketListener {
    private static final List<WebSocket> OPEN = new CopyOnWriteArrayList<>();
    /** functionId -> {messageType, kind in server-data.json} of the functions whose card shows a list. */
    private static final Map<Integer, Object[]> LISTS = new LinkedHashMap<>();
    /** socket -> the url of the file last uploaded for 113 on it, kept until the app ends that chat (9000). */
    private static final Map<WebSocket, String> PDF_FILES = new ConcurrentHashMap<>();

    static {
        for (int id : new int[]{111, 412, 416, 812}) {
            LISTS.put(id, new Object[]{2, "documents"});
        }
        LISTS.put(311, new Object[]{6, "nsfcProjects"});
        LISTS.put(413, new Object[]{9, "diseases"});
        LISTS.put(414, new Object[]{10, "documents"});
        LISTS.put(415, new Object[]{11, "guides"});
        LISTS.put(511, new Object[]{12, "drugs"});
        LISTS.put(612, new Object[]{13, "courseVideos"});
        LISTS.put(811, new Object[]{14, "meetings"});
        LISTS.put(831, new Object[]{15, "ascoGuidelines"});
        for (int id = 832; id <= 835; id++) {
            LISTS.put(id, new Object[]{16, "news"});
        }
        LISTS.put(841, new Object[]{17, "drugMarket"});
        LISTS.put(842, new Object[]{18, "medicines"});
        LISTS.put(614, new Object[]{19, "ykbQuestions"});
        LISTS.put(615, new Object[]{20, "quickExercises"});
        LISTS.put(515, new Object[]{21, "newDrugs"});
        LISTS.put(616, new Object[]{22, "clinicalVideos"});
        LISTS.put(815, new Object[]{23, "ascoMeetings"});
        LISTS.put(617, new Object[]{29, "surgeryVideos"});
        LISTS.put(212, new Object[]{5, "documents"});
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        OPEN.add(webSocket);
        webSocket.send("连接成功");
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        if ("ping".equals(text)) {
            webSocket.send("pong");
            return;
        }
        JsonObject request;
        try {
            request = unwrap(JsonParser.parseString(text).getAsJsonObject());
        } catch (RuntimeException e) {
            return; // not a chat request: dropped
        }
        if (request != null) {
            answer(webSocket, request);
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        OPEN.remove(webSocket);
        webSocket.close(code, reason);
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        OPEN.remove(webSocket);
    }

    /** The request fields, whether sent flat or wrapped as a JSON string in one field of the request bean. */
    private static JsonObject unwrap(JsonObject o) {
        if (o.has("functionId")) {
            return o;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            String v = e.getValue().isJsonPrimitive() ? e.getValue().getAsString().trim() : "";
            if (v.startsWith("{")) {
                return unwrap(JsonParser.parseString(v).getAsJsonObject());
            }
        }
        return null;
    }

    /** Sends {"type":type,"message":message} to every open socket. */
    static void push(String type, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("message", message);
        OPEN.forEach(ws -> ws.send(o.toString()));
    }

    static void closeAll() {
        OPEN.forEach(ws -> ws.close(1001, "server stops"));
        OPEN.clear();
    }

    private static void send(WebSocket ws, int functionId, int messageType, JsonElement content, JsonElement attachment, long ts) {
        JsonObject m = new JsonObject();
        m.addProperty("functionId", functionId);
        m.addProperty("messageType", messageType);
        m.add("content", content);
        m.add("attachment", attachment == null ? JsonNull.INSTANCE : attachment);
        m.addProperty("ts", ts);
        JsonObject o = new JsonObject();
        o.addProperty("type", "5");
        o.addProperty("message", m.toString());
        ws.send(o.toString());
    }

    /** Text as messageType 8 chunks, then "[stop]". */
    private static void stream(WebSocket ws, int functionId, String text, JsonElement attachment) {
        long ts = System.currentTimeMillis();
        for (int i = 0; i < text.length(); i += 8) {
            send(ws, functionId, 8, new JsonPrimitive(text.substring(i, Math.min(text.length(), i + 8))), attachment, ts);
        }
        send(ws, functionId, 8, new JsonPrimitive("[stop]"), attachment, ts);
    }

    private static void answer(WebSocket ws, JsonObject request) {
        int functionId = request.get("functionId").getAsInt();
        String question = str(request, "content");
        JsonElement attachment = request.get("attachment");
        StandInData d = ServerStandIn.sData;
        if (functionId == 117 && attachment != null && attachment.isJsonObject() && attachment.getAsJsonObject().get("documentIds") instanceof JsonArray) {
            JsonObject a = attachment.getAsJsonObject();
            stream(ws, ServerStandIn.num(a, "functionId", 117), analysis(a.getAsJsonArray("documentIds")), null);
            return;
        }
        if (functionId == 9000 && attachment != null && attachment.isJsonObject()
                && attachment.getAsJsonObject().get("endFunctionIds") instanceof JsonArray
                && attachment.getAsJsonObject().getAsJsonArray("endFunctionIds").contains(new JsonPrimitive(113))) {
            PDF_FILES.remove(ws);
        }
        if (functionId == 9000 || functionId == 117) {
            return; // end of a session / a silent context update: nothing to answer
        }
        if (functionId == 113 || functionId == 114 || functionId == 1151) {
            JsonObject doc = attachment != null && attachment.isJsonPrimitive() ? d.find("documents", "id", attachment.getAsString()) : null;
            if (doc != null) {
                stream(ws, functionId, functionId == 113 ? pdfAnswer("根据文献《" + str(doc, "docTitleZh") + "》：\n",
                        str(doc, "docAbstractZh"), question) : speedReadingText(doc), new JsonPrimitive(str(doc, "id")));
            } else if (functionId == 113) {
                String url = attachment != null && attachment.isJsonObject() ? str(attachment.getAsJsonObject(), "url") : "";
                url = url.isEmpty() ? PDF_FILES.getOrDefault(ws, "") : url; // a later question asks about the same file
                PDF_FILES.put(ws, url);
                stream(ws, functionId, url.isEmpty() ? text(functionId, question, attachment) : fileAnswer(url, question),
                        new JsonPrimitive(url));
            }
            return;
        }
        if (functionId == 312) {
            blankSpots(ws, question);
            return;
        }
        Object[] list = LISTS.get(functionId);
        if (list == null) {
            stream(ws, functionId, text(functionId, question, attachment), null);
            return;
        }
        int messageType = (int) list[0];
        String kind = (String) list[1];
        // 832-835 ask for news category 1-4; 614 sends the exam category chosen (if any) as attachment
        String category = messageType == 16 ? String.valueOf(functionId - 831)
                : functionId == 614 && attachment != null && attachment.isJsonPrimitive() ? attachment.getAsString() : "";
        List<JsonObject> hits = inCategory(d.search(kind, question, null), category);
        if (hits.isEmpty()) {
            hits = inCategory(d.list(kind), category); // nothing matched: the assistant still recommends these
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("keywords", question);
        JsonObject first = hits.get(0);
        if (functionId == 413 || functionId == 415) {
            meta.addProperty("diseaseName", str(first, "diseaseName"));
            meta.addProperty("departmentName", str(first, "departmentName"));
        } else if (messageType == 16) {
            meta.addProperty("category", category);
        } else if (functionId == 811) {
            meta.addProperty("year", str(first, "startDate").substring(0, 4));
            meta.addProperty("month", str(first, "startDate").substring(5, 7));
        }
        JsonElement content;
        if (messageType == 6) {
            JsonObject national = new JsonObject();
            national.addProperty("keywords", question);
            national.addProperty("total", hits.size());
            national.add("list", StandInData.array(hits));
            content = national;
        } else if (messageType == 10) {
            JsonArray progress = new JsonArray();
            hits.forEach(doc -> progress.add(researchProgress(doc)));
            content = progress;
        } else if (messageType == 5) {
            content = journals(hits);
        } else {
            if (messageType == 2) {
                hits.forEach(doc -> highlight(doc, question));
            }
            content = StandInData.array(hits);
        }
        send(ws, functionId, messageType, content, meta, System.currentTimeMillis());
    }

    private static List<JsonObject> inCategory(List<JsonObject> list, String category) {
        list.removeIf(n -> !category.isEmpty() && !category.equals(str(n, "category")));
        return list;
    }

    /** The chat's literature card marks the query words with <em>, and reads the date as a date-time or milliseconds. */
    private static void highlight(JsonObject doc, String question) {
        doc.addProperty("docPublishTime", str(doc, "docPublishTime") + "T00:00:00");
        for (String[] f : new String[][]{{"highLightDocTitle", "docTitle"}, {"highLightDocAuthor", "docAuthor"}, {"highLightDocKeywords", "docKeywords"}}) {
            String value = str(doc, f[1]);
            for (String term : StandInData.terms(question)) {
                value = value.replaceAll("(?i)(" + java.util.regex.Pattern.quote(term) + ")", "<em>$1</em>");
            }
            doc.addProperty(f[0], value);
        }
    }

    static JsonObject researchProgress(JsonObject doc) {
        JsonObject p = new JsonObject();
        p.add("id", doc.get("id"));
        p.add("documentId", doc.get("id"));
        p.add("title", doc.get("docTitleZh"));
        p.add("researchTitle", doc.get("docTitle"));
        p.add("content", doc.get("docAbstractZh"));
        p.add("publishTime", doc.get("docPublishTime"));
        p.addProperty("cover", "");
        return p;
    }

    /** The answer text of a function whose card shows text. */
    private static String text(int functionId, String question, JsonElement attachment) {
        StandInData d = ServerStandIn.sData;
        if (functionId == 112) {
            return translate(question);
        }
        List<JsonObject> docs = d.search("documents", question, null);
        StringBuilder sb = new StringBuilder();
        if (attachment != null && attachment.isJsonObject() && attachment.getAsJsonObject().has("url")) {
            sb.append("已读取附件：").append(str(attachment.getAsJsonObject(), "path")).append("\n\n");
        }
        if (functionId == 116 || functionId == 813) {
            sb.append("已根据“").append(question).append("”生成PPT大纲，请选择模板生成PPT。[ppt-outline]# ").append(question)
                    .append("\n## 背景\n");
            d.search("diseases", question, null).forEach(x -> sb.append("- ").append(str(x, "overview")).append('\n'));
            sb.append("## 研究证据\n");
            (docs.isEmpty() ? d.list("documents") : docs).forEach(x -> sb.append("- ").append(str(x, "docTitleZh")).append('\n'));
            return sb.append("## 总结与展望\n- 结合指南与最新证据进行个体化决策\n").toString();
        }
        List<JsonObject> diseases = d.search("diseases", question, null);
        if (diseases.isEmpty() && docs.isEmpty()) {
            return sb.append("暂未在资料库中找到与“").append(question).append("”直接相关的内容，请换一个关键词试试。").toString();
        }
        sb.append("关于“").append(question).append("”，资料库中的相关内容如下：\n\n");
        diseases.forEach(x -> sb.append("**").append(str(x, "diseaseName")).append("**：").append(str(x, "overview"))
                .append("治疗：").append(str(x, "treatment")).append("\n\n"));
        docs.forEach(x -> sb.append("- ").append(str(x, "docTitleZh")).append("（").append(str(x, "docSourceJournal"))
                .append("，").append(str(x, "docPublishTime"), 0, 4).append("）\n"));
        return sb.toString();
    }

    /** 112: a document title in either language gives the other; else glossary terms are replaced. */
    private static String translate(String question) {
        for (JsonObject doc : ServerStandIn.sData.list("documents")) {
            if (question.trim().equalsIgnoreCase(str(doc, "docTitle"))) {
                return str(doc, "docTitleZh");
            }
            if (question.trim().equals(str(doc, "docTitleZh"))) {
                return str(doc, "docTitle");
            }
        }
        JsonObject glossary = ServerStandIn.sData.root().getAsJsonObject("glossary");
        String out = question;
        List<String> terms = new java.util.ArrayList<>(glossary.keySet());
        terms.sort(Comparator.comparingInt(String::length).reversed());
        for (String en : terms) {
            String zh = glossary.get(en).getAsString();
            out = out.contains(zh) ? out.replace(zh, en) : out.replaceAll("(?i)" + java.util.regex.Pattern.quote(en), zh);
        }
        return out;
    }

    /** 212 (智能选刊): the journals of these documents, each once, with their impact factor and zone. */
    private static JsonArray journals(List<JsonObject> docs) {
        Map<String, JsonObject> journals = new LinkedHashMap<>();
        for (JsonObject doc : docs) {
            JsonObject j = new JsonObject();
            j.addProperty("journalName", str(doc, "docSourceJournal"));
            j.addProperty("impactFactor", str(doc, "docIf"));
            j.addProperty("zkyArea", str(doc, "zkyArea"));
            journals.putIfAbsent(str(doc, "docSourceJournal"), j);
        }
        return StandInData.array(new java.util.ArrayList<>(journals.values()));
    }

    /** 113 with an uploaded file: answered from the text upload/parse gives for its url. */
    private static String fileAnswer(String url, String question) {
        try {
            return pdfAnswer("根据您上传的文件：\n", str(ServerStandIn.parse(url), "text"), question);
        } catch (ServerStandIn.Fail e) {
            return e.getMessage();
        }
    }

    /** 113: the text's sentences that share words with the question (or its first sentence), after heading. */
    private static String pdfAnswer(String heading, String text, String question) {
        StringBuilder sb = new StringBuilder(heading);
        String[] sentences = text.split("(?<=[。！？!?\n]|\\.\\s)");
        boolean any = false;
        for (String s : sentences) {
            if (StandInData.score(s, question) > 0) {
                sb.append(s);
                any = true;
            }
        }
        return any ? sb.toString() : sb.append(sentences[0]).toString();
    }

    /** 114 / 1151: a short markdown digest of the document. */
    static String speedReadingText(JsonObject doc) {
        return "## 研究概要\n" + str(doc, "docAbstractZh") + "\n## 关键词\n" + str(doc, "docKeywords").replace(";", "、")
                + "\n## 发表信息\n" + str(doc, "docSourceJournal") + "，" + str(doc, "docPublishTime") + "，" + str(doc, "docPublishType");
    }

    /** Pushed after infoxmed20/getWenxiansudu: the digest as a functionId 1151 stream. */
    static void speedReading(int functionId, JsonObject doc) {
        OPEN.forEach(ws -> stream(ws, functionId, speedReadingText(doc), new JsonPrimitive(str(doc, "id"))));
    }

    /**
     * Pushed after infoxmed20/getSparkPpt: type 3, code "1" with the file's URL, or "2" when there is no outline; with a
     * URL, the chat of functionId also gets it as its messageType 7 answer (the PPT card).
     */
    static void pptResult(String outline, String template, int functionId) {
        JsonObject m = new JsonObject();
        if (outline.trim().isEmpty()) {
            m.addProperty("code", "2");
        } else {
            String title = outline.trim().split("\n")[0].replaceFirst("^#+\\s*", "");
            m.addProperty("code", "1");
            m.addProperty("pptUrl", ServerStandIn.storeFile("ppt-" + System.currentTimeMillis() + ".pdf",
                    ServerStandIn.pdf(title + " (template " + template + ")", outline.replace('\n', ' '))));
        }
        push("3", m.toString());
        if (m.has("pptUrl")) {
            OPEN.forEach(ws -> send(ws, functionId, 7, m.get("pptUrl"), null, System.currentTimeMillis()));
        }
    }

    /**
     * 312: the introduction (messageType 8), then 28 with the keywords as attachment, then the six parts of the
     * analysis, all computed from the documents that match: 25 trend by year, 26 keyword frequency, 27 journals,
     * 31 hot topics (weighted by citations), 32 blank spots (keyword pairs no document joins), 33 key papers.
     */
    private static void blankSpots(WebSocket ws, String question) {
        List<JsonObject> docs = ServerStandIn.sData.search("documents", question, null);
        if (docs.isEmpty()) {
            docs = ServerStandIn.sData.list("documents");
        }
        stream(ws, 312, "正在为“" + question + "”进行空白点挖掘，共分析" + docs.size() + "篇相关文献。", null);
        long ts = System.currentTimeMillis();
        send(ws, 312, 28, new JsonPrimitive("空白点挖掘分析中"), new JsonPrimitive(question), ts);
        TreeMap<String, Integer> years = new TreeMap<>();
        Map<String, Integer> keywords = new LinkedHashMap<>();
        Map<String, Integer> heat = new LinkedHashMap<>();
        Map<String, Integer> journals = new LinkedHashMap<>();
        for (JsonObject doc : docs) {
            years.merge(str(doc, "docPublishTime").substring(0, 4), 1, Integer::sum);
            journals.merge(str(doc, "docSourceJournal"), 1, Integer::sum);
            for (String k : str(doc, "docKeywords").split(";")) {
                keywords.merge(k, 1, Integer::sum);
                heat.merge(k, doc.get("citedBy").getAsInt(), Integer::sum);
            }
        }
        send(ws, 312, 25, counts(years, "year"), null, ts);
        send(ws, 312, 26, counts(keywords, "name"), null, ts);
        send(ws, 312, 27, counts(journals, "name"), null, ts);
        send(ws, 312, 31, counts(heat, "name"), null, ts);
        JsonArray gaps = new JsonArray();
        List<String> names = new java.util.ArrayList<>(keywords.keySet());
        for (int i = 0; i < names.size() && gaps.size() < 5; i++) {
            for (int j = i + 1; j < names.size() && gaps.size() < 5; j++) {
                String a = names.get(i), b = names.get(j);
                if (docs.stream().noneMatch(doc -> str(doc, "docKeywords").contains(a) && str(doc, "docKeywords").contains(b))) {
                    JsonObject gap = new JsonObject();
                    gap.addProperty("topicA", a);
                    gap.addProperty("topicB", b);
                    gap.addProperty("description", "尚无文献同时研究“" + a + "”与“" + b + "”");
                    gaps.add(gap);
                }
            }
        }
        send(ws, 312, 32, gaps, null, ts);
        JsonArray papers = new JsonArray();
        docs.stream().sorted(Comparator.comparingInt((JsonObject doc) -> doc.get("citedBy").getAsInt()).reversed()).limit(3)
                .forEach(doc -> {
                    JsonObject p = new JsonObject();
                    for (String k : new String[]{"id", "docTitle", "docTitleZh", "docSourceJournal", "citedBy"}) {
                        p.add(k, doc.get(k));
                    }
                    papers.add(p);
                });
        send(ws, 312, 33, papers, null, ts);
    }

    /** 117 with {functionId, documentIds} (the literature list's one-click analysis): years, journals and types of those documents, answered under functionId. */
    private static String analysis(JsonArray ids) {
        TreeMap<String, Integer> years = new TreeMap<>();
        Map<String, Integer> journals = new LinkedHashMap<>();
        Map<String, Integer> types = new LinkedHashMap<>();
        for (JsonElement id : ids) {
            JsonObject doc = ServerStandIn.sData.find("documents", "id", String.valueOf(id.getAsInt()));
            if (doc != null) {
                years.merge(str(doc, "docPublishTime").substring(0, 4) + "年", 1, Integer::sum);
                journals.merge(str(doc, "docSourceJournal"), 1, Integer::sum);
                types.merge(str(doc, "docPublishType"), 1, Integer::sum);
            }
        }
        StringBuilder sb = new StringBuilder("## 文献分析（" + ids.size() + "篇）");
        String[] names = {"发表年份", "来源期刊", "研究类型"};
        List<Map<String, Integer>> parts = List.of(years, journals, types);
        for (int i = 0; i < names.length; i++) {
            sb.append("\n- ").append(names[i]).append("：");
            parts.get(i).forEach((k, v) -> sb.append(k).append(" ").append(v).append("篇；"));
        }
        return sb.toString();
    }

    private static JsonArray counts(Map<String, Integer> map, String key) {
        JsonArray out = new JsonArray();
        map.forEach((k, v) -> {
            JsonObject o = new JsonObject();
            o.addProperty(key, k);
            o.addProperty("count", v);
            out.add(o);
        });
        return out;
    }
}
