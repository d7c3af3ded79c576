/*
 * Loads server-data.json from the classpath once, with every {base} replaced by the given URL, and
 * hands out deep copies of its per-kind arrays, so callers can change or tag results without
 * touching the loaded data. search scores either one field or all values of each record against
 * the query's words, drops records scoring zero and sorts the rest by score with a stable sort, so
 * ties keep file order; page and array then wrap results as JSON arrays.
 */
package com.example.infoxmed_android.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The server stand-in's data (part of the stand-in for the app's server, see ServerStandIn): the records of
 * server-data.json, one array per kind, and the plain search every path and chat answer uses.
 */
final class StandInData {
    /** Question words that say nothing about the subject; bigrams holding one of them do not count as a hit. */
    private static final String FILLER = "的了吗呢是和与及有在我你请么哪些什如何吧帮找查下个";
    private static final Set<String> COMMON = Set.of("研究", "治疗", "最新", "进展", "相关", "文献", "介绍", "关于",
            "患者", "临床", "指南", "分析", "检索", "搜索", "一下", "方法", "总结");

    private final JsonObject mRoot;

    StandInData(String baseUrl) {
        try (InputStream in = StandInData.class.getResourceAsStream("server-data.json")) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", baseUrl);
            mRoot = JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("server-data.json unreadable", e);
        }
    }

    JsonObject root() {
        return mRoot;
    }

    List<JsonObject> list(String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mRoot.getAsJsonArray(kind)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /** The record of this kind whose field equals value (compared as text, so "10001" finds 10001). */
    JsonObject find(String kind, String field, String value) {
        for (JsonObject o : list(kind)) {
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Records of the kind that match the query, best first; an empty query keeps them all in file order. */
    List<JsonObject> search(String kind, String query, String field) {
        List<JsonObject> all = list(kind);
        if (query == null || query.trim().isEmpty()) {
            return all;
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : all) {
            String text = values(field != null && o.has(field) ? o.get(field) : o);
            int score = score(text, query);
            if (score > 0) {
                o.addProperty("_score", score);
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparingInt((JsonObject o) -> o.get("_score").getAsInt()).reversed());
        hits.forEach(o -> o.remove("_score"));
        return hits;
    }

    /** A whole query word found counts 10; else each telling Chinese two-character piece found counts 1. */
    static int score(String text, String query) {
        String t = text.toLowerCase(Locale.ROOT);
        int score = 0;
        for (String term : terms(query)) {
            if (t.contains(term)) {
                score += 10;
            } else {
                for (int i = 0; i + 2 <= term.length(); i++) {
                    String bigram = term.substring(i, i + 2);
                    if (isTelling(bigram) && t.contains(bigram)) {
                        score++;
                    }
                }
            }
        }
        return score;
    }

    /** The query's words: split at spaces and punctuation; short Latin words are dropped. */
    static List<String> terms(String query) {
        List<String> out = new ArrayList<>();
        for (String s : query.toLowerCase(Locale.ROOT).split("[\\s,，;；。.、?？!！:：()（）\"“”]+")) {
            boolean latin = s.chars().allMatch(c -> c < 128);
            if (latin ? s.length() >= 3 : s.length() >= 2) {
                out.add(s);
            }
        }
        return out;
    }

    private static boolean isTelling(String bigram) {
        if (COMMON.contains(bigram)) {
            return false;
        }
        for (char c : bigram.toCharArray()) {
            if (c < 0x4e00 || FILLER.indexOf(c) >= 0) {
                return false;
            }
        }
        return true;
    }

    /** The record's values (not its keys) as one text. */
    static String values(JsonElement e) {
        if (e.isJsonPrimitive()) {
            return e.getAsString();
        }
        StringBuilder sb = new StringBuilder();
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> sb.append(values(en.getValue())).append('\n'));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(v -> sb.append(values(v)).append('\n'));
        }
        return sb.toString();
    }

    /** Page pageNum (from 1) of pageSize records. */
    static JsonArray page(List<JsonObject> all, int pageNum, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (pageNum - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }
}
