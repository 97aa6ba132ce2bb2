package fm.jihua.here.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import fm.jihua.here.stubs.ApiServer.ApiError;
import fm.jihua.here.stubs.ApiServer.Part;
import fm.jihua.here.stubs.ApiServer.Request;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/** The endpoints and the in-memory state behind ApiServer. Seeded data comes from server-data.json. */
final class HereApi {
    static final int PAGE_SIZE = 10;
    static final double NEARBY_RADIUS_M = 20000;
    static final double TAG_RADIUS_M = 3000;
    static final int AVATARS = 12;
    static final String IMAGE_PART = "post[images_attributes][][image]";

    interface Handler {
        JsonElement handle(Call c);
    }

    static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.handler = handler;
        }

        List<String> match(String[] segments) {
            if (segments.length != pattern.length) {
                return null;
            }
            List<String> vars = new ArrayList<String>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith(":")) {
                    vars.add(segments[i]);
                } else if (!pattern[i].equals(segments[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    static final class Blob {
        final byte[] bytes;
        final String type;
        final int width;
        final int height;

        Blob(byte[] bytes, String type, int width, int height) {
            this.bytes = bytes;
            this.type = type;
            this.width = width;
            this.height = height;
        }
    }

    static final class User {
        String id, token, imei, mobileNumber, getuiId, deviceToken, boundKeyLocationId;
        long score;
        final TreeSet<LocalDate> activeDays = new TreeSet<LocalDate>();
    }

    static class Item {
        String id, authorId, content, name, nameColorId;
        long seq, createdAt;
        final Map<String, Integer> votes = new HashMap<String, Integer>();
        final Set<String> reporters = new HashSet<String>();

        int count(int vote) {
            return Collections.frequency(votes.values(), vote);
        }
    }

    static final class Post extends Item {
        String topicId, keyLocationId, locationTagId;
        final List<String> imagePaths = new ArrayList<String>();
        final List<String> stickers = new ArrayList<String>();
        final Map<String, Integer> avatars = new LinkedHashMap<String, Integer>();
        int nextFloor = 1;

        int avatar(String userId) {
            Integer n = avatars.get(userId);
            if (n == null) {
                n = avatars.size() % AVATARS + 1;
                avatars.put(userId, n);
            }
            return n;
        }
    }

    static final class Comment extends Item {
        String postId, repliedCommentId;
        int floor;
        boolean deleted;
    }

    static final class Tag {
        String id, name, bid;
        double lat, lon;
        boolean visible = true;
    }

    final JsonObject data;
    final Map<String, User> users = new LinkedHashMap<String, User>();
    final Map<String, Post> posts = new LinkedHashMap<String, Post>();
    final Map<String, Comment> comments = new LinkedHashMap<String, Comment>();
    final Map<String, Tag> tags = new LinkedHashMap<String, Tag>();
    final Map<String, Blob> blobs = new HashMap<String, Blob>();
    final Map<String, String> securityCodes = new HashMap<String, String>();
    private final List<Route> routes = new ArrayList<Route>();
    private final SecureRandom random = new SecureRandom();
    private long seq;

    static JsonObject loadData() {
        InputStream in = HereApi.class.getResourceAsStream("server-data.json");
        if (in == null) {
            throw new IllegalStateException("server-data.json is not on the classpath");
        }
        try {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
            }
        }
    }

    HereApi(JsonObject data) {
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("location_tags")) {
            JsonObject o = e.getAsJsonObject();
            Tag tag = new Tag();
            tag.id = str(o, "id");
            tag.name = str(o, "name");
            tag.bid = str(o, "bid");
            tag.lat = o.get("lat").getAsDouble();
            tag.lon = o.get("lon").getAsDouble();
            tags.put(tag.id, tag);
        }
        for (JsonElement group : data.getAsJsonArray("sticker_groups")) {
            for (JsonElement s : group.getAsJsonObject().getAsJsonArray("stickers")) {
                int rgb = Integer.parseInt(str(s.getAsJsonObject(), "color").substring(1), 16);
                blobs.put(stickerPath(str(s.getAsJsonObject(), "id")), new Blob(png(rgb, 96), "image/png", 96, 96));
            }
        }
        for (JsonElement t : data.getAsJsonArray("topics")) {
            if (t.getAsJsonObject().has("url")) {
                String page = "<html><head><title>" + str(t.getAsJsonObject(), "name") + "</title></head><body><h1>" + str(t.getAsJsonObject(), "name") + "</h1></body></html>";
                blobs.put(str(t.getAsJsonObject(), "url"), new Blob(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8", 0, 0));
            }
        }
        for (JsonElement e : data.getAsJsonArray("cards")) {
            JsonObject card = e.getAsJsonObject();
            String page = "<html><body><a href=\"" + str(card, "link") + "\">" + str(card, "title") + "</a></body></html>";
            blobs.put(str(card, "url"), new Blob(page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8", 0, 0));
        }
        for (int n = 1; n <= AVATARS; n++) {
            blobs.put(avatarPath(n), new Blob(png(Color.HSBtoRGB(n / (float) AVATARS, 0.45f, 0.95f), 64), "image/png", 64, 64));
        }

        on("POST", "users", this::createUser);
        on("PUT", "users/info", this::updateInfo);
        on("POST", "users/bind_key_location", this::bindKeyLocation);
        on("POST", "users/generate_security_code", this::generateSecurityCode);
        on("POST", "users/validate_security_code", this::validateSecurityCode);
        on("POST", "users/bind_mobile_number", this::bindMobileNumber);
        on("GET", "users/:id", c -> obj("user", userJson(user(c.v(0)), c.me != null && c.me.id.equals(c.v(0)))));
        on("GET", "posts/nearby", this::nearbyPosts);
        on("GET", "posts/created", c -> {
            User me = c.need();
            return postPage(c, p -> p.authorId.equals(me.id), null);
        });
        on("GET", "posts/commented", this::commentedPosts);
        on("GET", "posts/name_colors", c -> data.getAsJsonArray("name_colors"));
        on("POST", "posts", this::createPost);
        on("GET", "posts/:id", c -> obj("post", postJson(post(c.v(0)), c)));
        on("DELETE", "posts/:id", this::deletePost);
        on("GET", "posts/:id/comments", this::listComments);
        on("POST", "posts/:id/comments", this::createComment);
        on("GET", "posts/:id/reply", c -> obj("avatar_url", c.base + avatarPath(post(c.v(0)).avatar(c.need().id))));
        on("DELETE", "comments/:id", this::deleteComment);
        on("POST", ":type/:id/favor", c -> vote(c, 1));
        on("POST", ":type/:id/opposition", c -> vote(c, 2));
        on("POST", ":type/:id/report", this::report);
        on("GET", "topics", c -> obj("topics", mapObjects(data.getAsJsonArray("topics"), t -> topicJson(c, t))));
        on("GET", "topics/:id", c -> obj("topic", topicJson(c, topic(c.v(0)))));
        on("GET", "topics/:id/posts", c -> {
            topic(c.v(0));
            return postPage(c, p -> c.v(0).equals(p.topicId), null);
        });
        on("GET", "key_locations/nearby", this::nearbyKeyLocations);
        on("GET", "key_locations/:id", c -> obj("key_location", keyLocationJson(keyLocation(c.v(0)))));
        on("GET", "key_locations/:id/posts", c -> postPage(c, p -> c.v(0).equals(p.keyLocationId), keyLocation(c.v(0))));
        on("GET", "location_tags", this::locationTags);
        on("GET", "sticker_groups", c -> obj("sticker_groups", mapObjects(data.getAsJsonArray("sticker_groups"), g -> obj("id", str(g, "id"), "name", str(g, "name"), "stickers_count", g.getAsJsonArray("stickers").size()))));
        on("GET", "sticker_groups/:id/stickers", this::stickers);
        on("POST", "mark_edau", this::markEdau);
    }

    private void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    JsonElement handle(Request r, String base) {
        if (!r.path.startsWith("/v2/")) {
            throw new ApiError(404, "not_found", "no such path: " + r.path);
        }
        String[] segments = r.path.substring(4).split("/");
        boolean pathKnown = false;
        for (Route route : routes) {
            List<String> vars = route.match(segments);
            if (vars != null) {
                pathKnown = true;
                if (route.method.equals(r.method)) {
                    return route.handler.handle(new Call(r, vars, base));
                }
            }
        }
        throw pathKnown ? new ApiError(405, "method_not_allowed", r.method + " is not allowed on " + r.path)
                : new ApiError(404, "not_found", "no such path: " + r.path);
    }

    /** One request in progress: its path variables, caller (from the token query parameter) and location. */
    final class Call {
        final Request r;
        final List<String> vars;
        final String base;
        final User me;
        private JsonObject keyLocation;
        private boolean keyLocationKnown;

        Call(Request r, List<String> vars, String base) {
            this.r = r;
            this.vars = vars;
            this.base = base;
            User caller = null;
            for (User u : users.values()) {
                if (u.token.equals(r.query("token"))) {
                    caller = u;
                }
            }
            this.me = caller;
        }

        String v(int i) {
            return vars.get(i);
        }

        String f(String key) {
            String value = r.field(key);
            return value != null ? value : r.query(key);
        }

        User need() {
            if (me == null) {
                throw new ApiError(401, "unauthorized", "a valid token is required");
            }
            return me;
        }

        double num(String key) {
            try {
                return Double.parseDouble(f(key));
            } catch (RuntimeException e) {
                return Double.NaN;
            }
        }

        /** The caller's key location: the bound one when use_bound_key_location=true, else the one in reach of lat/lon. */
        JsonObject keyLocation() {
            if (!keyLocationKnown) {
                keyLocationKnown = true;
                if (me != null && me.boundKeyLocationId != null && "true".equals(r.query("use_bound_key_location"))) {
                    keyLocation = HereApi.this.keyLocation(me.boundKeyLocationId);
                } else {
                    keyLocation = nearestKeyLocation(num("lat"), num("lon"));
                }
            }
            return keyLocation;
        }
    }

    // ---- users ----

    private JsonElement createUser(Call c) {
        String imei = required(c, "user[imei]");
        for (User u : users.values()) {
            if (imei.equals(u.imei)) {
                return userJson(u, true);
            }
        }
        User u = new User();
        u.id = String.valueOf(users.size() + 1);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.imei = imei;
        users.put(u.id, u);
        return userJson(u, true);
    }

    private JsonElement updateInfo(Call c) {
        User me = c.need();
        if (c.f("user[getui_id]") != null) {
            me.getuiId = c.f("user[getui_id]");
        }
        if (c.f("user[device_token]") != null) {
            me.deviceToken = c.f("user[device_token]");
        }
        return obj("user", userJson(me, true));
    }

    private JsonElement bindKeyLocation(Call c) {
        User me = c.need();
        String id = c.f("key_location_id");
        JsonObject kl = id != null ? keyLocation(id) : nearestKeyLocation(c.num("lat"), c.num("lon"));
        if (kl == null) {
            throw noKeyLocation();
        }
        if (!kl.get("bind_enable").getAsBoolean()) {
            throw new ApiError(422, "bind_disabled", str(kl, "name") + " cannot be bound");
        }
        me.boundKeyLocationId = str(kl, "id");
        return obj("user", userJson(me, true));
    }

    private JsonElement generateSecurityCode(Call c) {
        c.need();
        String number = required(c, "mobile_number");
        if (!number.matches("\\+?\\d{6,15}")) {
            throw new ApiError(422, "invalid_mobile_number", "invalid mobile number");
        }
        securityCodes.put(number, String.format("%06d", random.nextInt(1000000)));
        return new JsonObject();
    }

    private String checkSecurityCode(Call c) {
        String number = required(c, "mobile_number");
        String code = c.f("security_code");
        if (code == null || !code.equals(securityCodes.get(number))) {
            throw new ApiError(422, "invalid_security_code", "wrong security code");
        }
        return number;
    }

    private JsonElement validateSecurityCode(Call c) {
        User me = c.need();
        String number = checkSecurityCode(c);
        boolean usedByOther = false;
        for (User u : users.values()) {
            usedByOther |= u != me && number.equals(u.mobileNumber);
        }
        return obj("mobile_number_used", usedByOther ? number : null, "current_user_has_mobile_number", me.mobileNumber != null);
    }

    private JsonElement bindMobileNumber(Call c) {
        User me = c.need();
        String number = checkSecurityCode(c);
        for (User u : users.values()) {
            if (number.equals(u.mobileNumber)) {
                u.mobileNumber = null;
            }
        }
        me.mobileNumber = number;
        securityCodes.remove(number);
        return obj("mobile_number", number);
    }

    private JsonElement markEdau(Call c) {
        User me = c.need();
        if (me.activeDays.add(LocalDate.now())) {
            me.score += 1;
        }
        return new JsonObject();
    }

    // ---- posts and comments ----

    private JsonElement createPost(Call c) {
        User me = c.need();
        String topicId = c.f("topic_id");
        if (topicId != null) {
            topic(topicId);
        }
        JsonObject kl = c.keyLocation();
        if (topicId == null && kl == null) {
            throw noKeyLocation();
        }
        String content = c.f("post[content]");
        List<Part> images = new ArrayList<Part>();
        for (Part part : c.r.files) {
            if (IMAGE_PART.equals(part.name)) {
                images.add(part);
            }
        }
        if ((content == null || content.trim().isEmpty()) && images.isEmpty()) {
            throw new ApiError(422, "invalid_params", "content is empty");
        }
        Post p = new Post();
        fill(p, c, content, "post[name]");
        p.topicId = topicId;
        p.keyLocationId = kl == null ? null : str(kl, "id");
        for (Part image : images) {
            p.imagePaths.add(storeImage(image));
        }
        p.stickers.addAll(c.r.fieldValues("post[stickers][]"));
        Tag tag = locationTag(c);
        p.locationTagId = tag == null ? null : tag.id;
        p.avatar(me.id);
        posts.put(p.id, p);
        me.score += 2;
        return obj("post", postJson(p, c));
    }

    private void fill(Item item, Call c, String content, String nameKey) {
        item.seq = ++seq;
        item.id = String.valueOf(item.seq);
        item.createdAt = System.currentTimeMillis() / 1000;
        item.authorId = c.me.id;
        item.content = content;
        item.name = c.f(nameKey);
        String colorId = c.f("name_color_id");
        if (colorId != null && find(data.getAsJsonArray("name_colors"), colorId) == null) {
            throw new ApiError(422, "invalid_params", "unknown name color " + colorId);
        }
        item.nameColorId = item.name == null || item.name.isEmpty() ? null : colorId;
    }

    private String storeImage(Part image) {
        String type = image.contentType.toLowerCase();
        String path = "/files/image-" + (blobs.size() + 1) + (type.contains("png") ? ".png" : type.contains("jp") ? ".jpg" : "");
        int width = 0;
        int height = 0;
        try {
            BufferedImage decoded = ImageIO.read(new ByteArrayInputStream(image.bytes));
            if (decoded != null) {
                width = decoded.getWidth();
                height = decoded.getHeight();
            }
        } catch (IOException ignored) {
        }
        blobs.put(path, new Blob(image.bytes, image.contentType, width, height));
        return path;
    }

    // A tag is referenced by id, or described by bid/lat/lon/visible/name (a known bid is reused).
    private Tag locationTag(Call c) {
        String id = c.f("location_tag[id]");
        if (id != null) {
            Tag tag = tags.get(id);
            if (tag == null) {
                throw new ApiError(404, "not_found", "no location tag " + id);
            }
            return tag;
        }
        String bid = c.f("location_tag[bid]");
        if (bid == null && c.f("location_tag[name]") == null && c.f("location_tag[lat]") == null) {
            return null;
        }
        for (Tag tag : tags.values()) {
            if (bid != null && bid.equals(tag.bid)) {
                return tag;
            }
        }
        Tag tag = new Tag();
        tag.id = String.valueOf(tags.size() + 1);
        tag.bid = bid;
        tag.name = c.f("location_tag[name]");
        tag.lat = c.num("location_tag[lat]");
        tag.lon = c.num("location_tag[lon]");
        tag.visible = !"false".equals(c.f("location_tag[visible]"));
        tags.put(tag.id, tag);
        return tag;
    }

    private JsonElement deletePost(Call c) {
        Post p = post(c.v(0));
        requireAuthor(p, c.need());
        posts.remove(p.id);
        return new JsonObject();
    }

    private JsonElement deleteComment(Call c) {
        Comment comment = comment(c.v(0));
        requireAuthor(comment, c.need());
        comment.deleted = true;
        return new JsonObject();
    }

    private void requireAuthor(Item item, User me) {
        if (!item.authorId.equals(me.id)) {
            throw new ApiError(403, "forbidden", "only the author may delete this");
        }
    }

    private JsonElement createComment(Call c) {
        User me = c.need();
        Post p = post(c.v(0));
        if (!operable(p, c)) {
            throw new ApiError(403, "not_operable", "you cannot comment on this post");
        }
        String content = required(c, "comment[content]");
        Comment comment = new Comment();
        String repliedId = c.f("replied_comment_id");
        if (repliedId != null && !comment(repliedId).postId.equals(p.id)) {
            throw new ApiError(404, "not_found", "comment " + repliedId + " is not on post " + p.id);
        }
        fill(comment, c, content, "comment[name]");
        comment.postId = p.id;
        comment.repliedCommentId = repliedId;
        comment.floor = p.nextFloor++;
        p.avatar(me.id);
        comments.put(comment.id, comment);
        me.score += 1;
        return obj("comment", commentJson(comment, c));
    }

    // Pages run newest first; with last_comment_id, all newer comments come oldest first.
    private JsonElement listComments(Call c) {
        Post p = post(c.v(0));
        List<Comment> list = liveComments(p);
        String lastId = c.f("last_comment_id");
        if (lastId != null) {
            long after = comment(lastId).seq;
            List<Comment> newer = new ArrayList<Comment>();
            for (Comment comment : list) {
                if (comment.seq > after) {
                    newer.add(comment);
                }
            }
            return obj("current_page", 1, "total_pages", 1, "comments", map(newer, x -> commentJson(x, c)));
        }
        Collections.reverse(list);
        return page(c, list, "comments", x -> commentJson(x, c));
    }

    private JsonElement vote(Call c, int vote) {
        User me = c.need();
        Item item = item(c.v(0), c.v(1));
        Post p = item instanceof Comment ? post(((Comment) item).postId) : (Post) item;
        if (!operable(p, c)) {
            throw new ApiError(403, "not_operable", "you cannot vote here");
        }
        if (item.votes.containsKey(me.id)) {
            throw new ApiError(422, "already_voted", "already voted");
        }
        item.votes.put(me.id, vote);
        return new JsonObject();
    }

    private JsonElement report(Call c) {
        item(c.v(0), c.v(1)).reporters.add(c.need().id);
        return new JsonObject();
    }

    private JsonElement commentedPosts(Call c) {
        final Map<String, Long> latest = commentedPostSeqs(c.need());
        List<Post> list = new ArrayList<Post>();
        for (String id : latest.keySet()) {
            list.add(posts.get(id));
        }
        Collections.sort(list, (a, b) -> Long.compare(latest.get(b.id), latest.get(a.id)));
        return page(c, list, "posts", p -> postJson(p, c));
    }

    // The live posts a user commented on, each with the seq of the user's latest comment there.
    private Map<String, Long> commentedPostSeqs(User u) {
        Map<String, Long> latest = new HashMap<String, Long>();
        for (Comment comment : comments.values()) {
            if (!comment.deleted && comment.authorId.equals(u.id) && posts.containsKey(comment.postId)) {
                latest.put(comment.postId, comment.seq);
            }
        }
        return latest;
    }

    private List<Post> postsWhere(Predicate<Post> f) {
        List<Post> list = new ArrayList<Post>();
        for (Post p : posts.values()) {
            if (f.test(p)) {
                list.add(p);
            }
        }
        return list;
    }

    // Newest first, or with hot=1 by favorable minus opposed votes.
    private JsonObject postPage(Call c, Predicate<Post> filter, JsonObject keyLocation) {
        List<Post> list = postsWhere(filter);
        Comparator<Post> newest = (a, b) -> Long.compare(b.seq, a.seq);
        Comparator<Post> hot = (a, b) -> Integer.compare(b.count(1) - b.count(2), a.count(1) - a.count(2));
        Collections.sort(list, "1".equals(c.r.query("hot")) ? hot.thenComparing(newest) : newest);
        JsonObject result = page(c, list, "posts", p -> postJson(p, c));
        put(result, "key_location", keyLocation == null ? null : keyLocationJson(keyLocation));
        return result;
    }

    private JsonElement nearbyPosts(Call c) {
        final JsonObject kl = c.keyLocation();
        if (kl == null) {
            throw noKeyLocation();
        }
        JsonObject result = postPage(c, p -> str(kl, "id").equals(p.keyLocationId), kl);
        // The school's web cards come with the first page of its nearby lists.
        JsonArray cards = new JsonArray();
        if (result.get("current_page").getAsInt() == 1) {
            for (JsonElement e : data.getAsJsonArray("cards")) {
                JsonObject card = e.getAsJsonObject();
                if (str(kl, "id").equals(str(card, "key_location_id"))) {
                    cards.add(obj("id", str(card, "id"), "url", c.base + str(card, "url"), "position", card.get("position"),
                            "width", card.get("width"), "height", card.get("height"), "border_enable", card.get("border_enable")));
                }
            }
        }
        result.add("cards", cards);
        return result;
    }

    // Topic posts and the caller's own posts are always operable; others only inside the caller's key location.
    private boolean operable(Post p, Call c) {
        if (c.me == null) {
            return false;
        }
        if (p.topicId != null || p.authorId.equals(c.me.id)) {
            return true;
        }
        return c.keyLocation() != null && str(c.keyLocation(), "id").equals(p.keyLocationId);
    }

    private List<Comment> liveComments(Post p) {
        List<Comment> list = new ArrayList<Comment>();
        for (Comment comment : comments.values()) {
            if (!comment.deleted && comment.postId.equals(p.id)) {
                list.add(comment);
            }
        }
        return list;
    }

    // ---- places, stickers ----

    private JsonElement nearbyKeyLocations(Call c) {
        final double lat = c.num("lat");
        final double lon = c.num("lon");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray("key_locations")) {
            if (distance(lat, lon, e.getAsJsonObject()) <= NEARBY_RADIUS_M) {
                list.add(e.getAsJsonObject());
            }
        }
        Collections.sort(list, (a, b) -> Double.compare(distance(lat, lon, a), distance(lat, lon, b)));
        return obj("key_locations", map(list, this::keyLocationJson));
    }

    private JsonObject nearestKeyLocation(double lat, double lon) {
        JsonObject best = null;
        double bestD = 0;
        for (JsonElement e : data.getAsJsonArray("key_locations")) {
            JsonObject kl = e.getAsJsonObject();
            double d = distance(lat, lon, kl);
            if (d <= kl.get("radius").getAsDouble() && (best == null || d < bestD)) {
                best = kl;
                bestD = d;
            }
        }
        return best;
    }

    private JsonElement locationTags(Call c) {
        double lat = Double.isNaN(c.num("location_lat")) ? c.num("lat") : c.num("location_lat");
        double lon = Double.isNaN(c.num("location_lon")) ? c.num("lon") : c.num("location_lon");
        final Map<Tag, Double> near = new HashMap<Tag, Double>();
        for (Tag tag : tags.values()) {
            double d = distance(lat, lon, tag.lat, tag.lon);
            if (tag.visible && d <= TAG_RADIUS_M) {
                near.put(tag, d);
            }
        }
        List<Tag> list = new ArrayList<Tag>(near.keySet());
        Collections.sort(list, (a, b) -> Double.compare(near.get(a), near.get(b)));
        return page(c, list, "location_tags", this::tagJson);
    }

    private JsonElement stickers(Call c) {
        JsonObject group = find(data.getAsJsonArray("sticker_groups"), c.v(0));
        if (group == null) {
            throw new ApiError(404, "not_found", "no sticker group " + c.v(0));
        }
        return obj("stickers", mapObjects(group.getAsJsonArray("stickers"), s -> obj("id", str(s, "id"), "name", str(s, "name"),
                "image", imageJson(c, stickerPath(str(s, "id"))))));
    }

    // ---- lookups ----

    private User user(String id) {
        User u = users.get(id);
        if (u == null) {
            throw new ApiError(404, "not_found", "no user " + id);
        }
        return u;
    }

    private Post post(String id) {
        Post p = posts.get(id);
        if (p == null) {
            throw new ApiError(404, "not_found", "no post " + id);
        }
        return p;
    }

    private Comment comment(String id) {
        Comment comment = comments.get(id);
        if (comment == null || comment.deleted || !posts.containsKey(comment.postId)) {
            throw new ApiError(404, "not_found", "no comment " + id);
        }
        return comment;
    }

    private Item item(String type, String id) {
        if (type.equals("posts") || type.equals("post")) {
            return post(id);
        }
        if (type.equals("comments") || type.equals("comment")) {
            return comment(id);
        }
        throw new ApiError(404, "not_found", "no item type " + type);
    }

    private JsonObject topic(String id) {
        JsonObject topic = find(data.getAsJsonArray("topics"), id);
        if (topic == null) {
            throw new ApiError(404, "not_found", "no topic " + id);
        }
        return topic;
    }

    private JsonObject keyLocation(String id) {
        JsonObject kl = find(data.getAsJsonArray("key_locations"), id);
        if (kl == null) {
            throw new ApiError(404, "not_found", "no key location " + id);
        }
        return kl;
    }

    private static ApiError noKeyLocation() {
        return new ApiError(422, "no_key_location", "no key location within reach");
    }

    private static String required(Call c, String key) {
        String value = c.f(key);
        if (value == null || value.trim().isEmpty()) {
            throw new ApiError(422, "invalid_params", key + " is required");
        }
        return value;
    }

    // ---- JSON ----

    private JsonObject userJson(User u, boolean self) {
        int streak = 0;
        for (LocalDate day = u.activeDays.isEmpty() ? null : u.activeDays.last(); day != null && u.activeDays.contains(day); day = day.minusDays(1)) {
            streak++;
        }
        JsonObject o = obj("id", u.id, "score", u.score,
                "bound_key_location", u.boundKeyLocationId == null ? null : keyLocationJson(keyLocation(u.boundKeyLocationId)),
                "all_active_days_count", u.activeDays.size(), "continuous_active_days_count", streak,
                "created_posts_count", postsWhere(p -> p.authorId.equals(u.id)).size(),
                "commented_posts_count", commentedPostSeqs(u).size());
        if (self) {
            put(o, "token", u.token);
            put(o, "mobile_number", u.mobileNumber);
            put(o, "getui_id", u.getuiId);
            put(o, "device_token", u.deviceToken);
        }
        return o;
    }

    private JsonObject itemJson(Item item, Post post, Call c) {
        Integer myVote = c.me == null ? null : item.votes.get(c.me.id);
        return obj("id", item.id, "content", item.content, "name", item.name,
                "name_color", item.nameColorId == null ? null : find(data.getAsJsonArray("name_colors"), item.nameColorId),
                "created_at", item.createdAt, "user", obj("id", item.authorId),
                "favorable_votes_count", item.count(1), "opposed_votes_count", item.count(2),
                "vote_status", myVote == null ? 0 : myVote, "is_operable", operable(post, c), "is_topic", post.topicId != null,
                "avatar_url", c.base + avatarPath(post.avatar(item.authorId)), "images", new JsonArray());
    }

    private JsonObject postJson(Post p, Call c) {
        JsonObject o = itemJson(p, p, c);
        JsonArray images = new JsonArray();
        for (String path : p.imagePaths) {
            images.add(imageJson(c, path));
        }
        o.add("images", images);
        o.addProperty("comments_count", liveComments(p).size());
        o.add("stickers", map(p.stickers, JsonPrimitive::new));
        put(o, "topic", p.topicId == null ? null : topicJson(c, topic(p.topicId)));
        put(o, "key_location", p.keyLocationId == null ? null : keyLocationJson(keyLocation(p.keyLocationId)));
        put(o, "location_tag", p.locationTagId == null ? null : tagJson(tags.get(p.locationTagId)));
        return o;
    }

    private JsonObject commentJson(Comment comment, Call c) {
        Post p = post(comment.postId);
        JsonObject o = itemJson(comment, p, c);
        o.addProperty("post_id", comment.postId);
        o.addProperty("floor", comment.floor);
        Comment replied = comment.repliedCommentId == null ? null : comments.get(comment.repliedCommentId);
        put(o, "replied_comment_id", comment.repliedCommentId);
        put(o, "replied_comment_floor", replied == null ? null : replied.floor);
        return o;
    }

    private JsonObject imageJson(Call c, String path) {
        Blob blob = blobs.get(path);
        return obj("url", c.base + path, "tiny_url", c.base + path + "?size=tiny", "width", blob.width, "height", blob.height);
    }

    private JsonObject topicJson(Call c, JsonObject topic) {
        JsonObject o = copy(topic);
        put(o, "url", topic.has("url") ? c.base + str(topic, "url") : null);
        String id = str(topic, "id");
        o.addProperty("posts_count", postsWhere(p -> id.equals(p.topicId)).size());
        return o;
    }

    private JsonObject keyLocationJson(JsonObject kl) {
        JsonObject o = copy(kl);
        o.remove("radius");
        String id = str(kl, "id");
        o.addProperty("posts_count", postsWhere(p -> id.equals(p.keyLocationId)).size());
        return o;
    }

    private JsonObject tagJson(Tag tag) {
        return obj("id", tag.id, "name", tag.name, "bid", tag.bid, "lat", tag.lat, "lon", tag.lon);
    }

    private <T> JsonObject page(Call c, List<T> items, String key, Function<T, JsonElement> render) {
        int page = Double.isNaN(c.num("page")) ? 1 : Math.max(1, (int) c.num("page"));
        int total = Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        return obj("current_page", page, "total_pages", total,
                key, map(items.subList(from, Math.min(items.size(), from + PAGE_SIZE)), render));
    }

    // ---- helpers ----

    static String stickerPath(String id) {
        return "/files/sticker-" + id + ".png";
    }

    static String avatarPath(int n) {
        return "/files/avatar-" + n + ".png";
    }

    static <T> JsonArray map(Iterable<T> items, Function<T, JsonElement> render) {
        JsonArray array = new JsonArray();
        for (T item : items) {
            array.add(render.apply(item));
        }
        return array;
    }

    static JsonArray mapObjects(JsonArray items, Function<JsonObject, JsonElement> render) {
        JsonArray array = new JsonArray();
        for (JsonElement item : items) {
            array.add(render.apply(item.getAsJsonObject()));
        }
        return array;
    }

    static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (id.equals(str(item.getAsJsonObject(), "id"))) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject copy(JsonObject source) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : source.entrySet()) {
            o.add(entry.getKey(), entry.getValue());
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** Builds an object from key, value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            put(o, (String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object value) {
        if (value instanceof JsonElement) {
            o.add(key, (JsonElement) value);
        } else if (value instanceof Number) {
            o.addProperty(key, (Number) value);
        } else if (value instanceof Boolean) {
            o.addProperty(key, (Boolean) value);
        } else if (value != null) {
            o.addProperty(key, value.toString());
        }
    }

    static double distance(double lat, double lon, JsonObject place) {
        return distance(lat, lon, place.get("lat").getAsDouble(), place.get("lon").getAsDouble());
    }

    // Haversine distance in metres; NaN (unknown position) compares as out of reach.
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    static byte[] png(int rgb, int size) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
