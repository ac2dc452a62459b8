// Account and start-up routes of the local backend stand-in (see BackendServer): password, phone, third-party binding, real name, reset, quick register's coupons, the home's new-coupon pop-up, clipboard command.
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;

final class AccountRoutes {

    static void register(BackendServer s) {
        s.v2("/account/hasPasswordByWid", (server, r) -> string(server.user(r), "password") == null ? 0 : 1);
        s.v2("/account/editPassword", (server, r) -> {
            JsonObject user = server.user(r);
            if (!String.valueOf(r.param("old_password")).equals(string(user, "password"))) {
                throw new Fail(BackendServer.CODE_WRONG_PASSWORD, "原密码错误");
            }
            password(user, r.param("new_password"));
            return "ok";
        });
        s.v2("/v2/account/resetPassword", (server, r) -> {
            JsonObject user = server.find("users", "mobile", r.param("mobile"));
            if (user == null) {
                throw new Fail(BackendServer.CODE_NO_ACCOUNT, "账号不存在");
            }
            takeCode(server, r.param("mobile"), r.param("code"));
            password(user, r.param("password"));
            return Routes.login(server, user, 0);
        });
        s.v2("/account/checkMobileByWid", (server, r) -> {
            JsonObject owner = server.find("users", "mobile", r.param("mobile"));
            if (owner != null) {
                throw new Fail("101005", "该手机号已注册");
            }
            return "ok";
        });
        s.v2("/v2/account/editMobile", (server, r) -> {
            JsonObject user = server.user(r);
            if (server.find("users", "mobile", r.param("mobile")) != null) {
                throw new Fail("101005", "该手机号已注册");
            }
            takeCode(server, r.param("mobile"), r.param("code"));
            user.addProperty("mobile", r.param("mobile"));
            return "ok";
        });

        s.v2("/v2/account/getImgCheckCode", (server, r) -> {
            String code = String.format("%04d", (int) (Math.random() * 10000));
            server.state.getAsJsonObject("imgCodes").addProperty(r.param("mobile"), code);
            JsonObject answer = new JsonObject();
            answer.addProperty("image", picture(code));
            return answer;
        });
        s.v2("/v2/account/checkImgCheckCode", (server, r) -> {
            JsonObject codes = server.state.getAsJsonObject("imgCodes");
            if (!String.valueOf(r.param("imgCode")).equals(string(codes, r.param("mobile")))) {
                throw new Fail("101007", "图片验证码错误");
            }
            codes.remove(r.param("mobile"));
            server.newSmsCode(r.param("mobile"));
            return "ok";
        });

        s.soa("coupon_v4", "QuickLogin", (server, r) -> {
            JsonObject answer = new JsonObject();
            if (!"1".equals(r.param("register"))) {
                return answer;
            }
            JsonPrimitive wid = new JsonPrimitive(string(server.user(r), "wid"));
            int received = 0;
            for (JsonElement coupon : server.list("coupons")) {
                JsonArray receivers = coupon.getAsJsonObject().getAsJsonArray("receivers");
                if (!receivers.contains(wid) && CouponRoutes.status(coupon.getAsJsonObject()) == CouponRoutes.USABLE) {
                    receivers.add(wid);
                    received++;
                }
            }
            JsonObject tips = new JsonObject();
            tips.addProperty("toast", "新人红包已到账：" + received + "张优惠券");
            JsonObject segue = new JsonObject();
            segue.add("tips", tips);
            answer.add("segue", segue);
            return answer;
        });

        // ---- home pop-up: the usable coupons the caller holds and was not yet shown; an app start (startup 1) shows them all again, but
        // with a campaign pop-up (homePopup) the start's answer holds them back: that pop-up shows first, and the main screen asks again
        // when it comes back from it ----
        s.soa("coupon_v4", "CouponUnuseParam", (server, r) -> {
            JsonObject answer = new JsonObject();
            JsonObject user = server.userOrNull(r);
            if (user == null) {
                return answer;
            }
            JsonPrimitive wid = new JsonPrimitive(string(user, "wid"));
            JsonElement campaign = server.state.get("homePopup");
            boolean campaignFirst = "1".equals(r.param("startup")) && campaign != null && campaign.isJsonObject() && campaign.getAsJsonObject().has("main");
            JsonArray coupons = new JsonArray();
            for (JsonElement element : server.list("coupons")) {
                JsonObject coupon = element.getAsJsonObject();
                if (!coupon.has("shownTo")) {
                    coupon.add("shownTo", new JsonArray());
                }
                JsonArray shownTo = coupon.getAsJsonArray("shownTo");
                if ("1".equals(r.param("startup"))) {
                    shownTo.remove(wid);
                }
                if (!campaignFirst && coupon.getAsJsonArray("receivers").contains(wid) && CouponRoutes.status(coupon) == CouponRoutes.USABLE && !shownTo.contains(wid)) {
                    shownTo.add(wid);
                    coupons.add(couponItem(coupon));
                }
            }
            answer.addProperty("title", "您有<font color='#F95538'>" + coupons.size() + "</font>张优惠券未使用");
            answer.add("coupons", coupons);
            return answer;
        });

        s.v2("/account/checkmobilestatus", (server, r) -> {
            JsonObject user = server.find("users", "mobile", r.param("mobile"));
            String bound = "0";
            for (JsonElement third : user == null ? new JsonArray() : user.getAsJsonArray("third")) {
                bound = String.valueOf(r.param("uuid_type")).equals(string(third.getAsJsonObject(), "type")) ? "1" : bound;
            }
            JsonObject status = new JsonObject();
            status.addProperty("is_bind", bound);
            return status;
        });

        // ---- clipboard command: the dialog of the first stored command that the copied text holds ----
        s.soa("commandService", "PopupCommand", (server, r) -> {
            String text = new String(java.util.Base64.getDecoder().decode(String.valueOf(r.param("commandContent"))), java.nio.charset.StandardCharsets.UTF_8);
            for (JsonElement command : server.list("commands")) {
                if (text.contains(string(command.getAsJsonObject(), "command"))) {
                    return command.getAsJsonObject().get("dialog");
                }
            }
            throw new Fail("300010", "口令不存在或已过期");
        });

        // ---- push: the signed-in user's push ids (GeTui, Xiaomi, Huawei), reported after each login ----
        s.v2("/user/reportUserInfo", (server, r) -> {
            server.user(r).add("cid", r.params.get("cid"));
            return "ok";
        });

        // ---- real name: the user's idname/idnum ----
        s.v2("/account/getRiskInfo", (server, r) -> {
            JsonObject user = server.user(r);
            if (string(user, "idnum") == null) {
                throw new Fail("201002", "未实名认证");
            }
            JsonObject info = new JsonObject();
            info.addProperty("wid", string(user, "wid"));
            info.addProperty("idname", string(user, "idname"));
            info.addProperty("idnum", string(user, "idnum"));
            return info;
        });
        s.v2("/account/checkRisk", (server, r) -> {
            JsonObject user = server.user(r);
            String name = r.param("idname");
            String number = r.param("idnum");
            if (name == null || name.trim().isEmpty()) {
                throw new Fail("201003", "请输入真实姓名");
            }
            if (number == null || !number.matches("\\d{17}[\\dX]")) {
                throw new Fail("201004", "身份证号码格式错误");
            }
            user.addProperty("idname", name.trim());
            user.addProperty("idnum", number);
            return "ok";
        });
    }

    /** A coupon as the pop-up's list shows it: its face value (couponBtn) and its name, condition and dates (couponInfo). */
    private static JsonObject couponItem(JsonObject coupon) {
        JsonObject button = new JsonObject();
        button.addProperty("title", "￥" + string(coupon, "amount"));
        button.addProperty("descript", "#F95538");
        JsonArray extInfo = new JsonArray();
        extInfo.add(string(coupon, "title"));
        extInfo.add("满" + string(coupon, "every") + "元可用");
        extInfo.add(string(coupon, "startDate") + "至" + string(coupon, "endDate"));
        JsonObject info = new JsonObject();
        info.addProperty("pid", string(coupon, "pid"));
        info.addProperty("title", "未使用");
        info.add("extInfo", extInfo);
        info.addProperty("status", CouponRoutes.USABLE);
        JsonObject item = new JsonObject();
        item.add("couponBtn", button);
        item.add("couponInfo", info);
        return item;
    }

    /** Checks and uses up the SMS code last sent to mobile, else Fail 101003. */
    static void takeCode(BackendServer server, String mobile, String code) throws Fail {
        String sent = server.smsCode(mobile);
        if (sent == null || !sent.equals(code)) {
            throw new Fail(BackendServer.CODE_WRONG_SMS_CODE, "验证码错误");
        }
        server.state.getAsJsonObject("smsCodes").remove(mobile);
    }

    /** The picture of a code, a PNG in Base64: its digits as seven-segment figures (segments a-g), dark on light, each 18x36 px, 26 px apart from (8,6). */
    private static String picture(String code) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(112, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xEEEEEE));
        g.fillRect(0, 0, 112, 48);
        g.setColor(new java.awt.Color(0x333333));
        int[] lit = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segments = {{0, 0, 18, 4}, {14, 0, 4, 20}, {14, 16, 4, 20}, {0, 32, 18, 4}, {0, 16, 4, 20}, {0, 0, 4, 20}, {0, 16, 18, 4}};
        for (int i = 0; i < code.length(); i++) {
            for (int s = 0; s < 7; s++) {
                if ((lit[code.charAt(i) - '0'] >> s & 1) != 0) {
                    g.fillRect(8 + 26 * i + segments[s][0], 6 + segments[s][1], segments[s][2], segments[s][3]);
                }
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static void password(JsonObject user, String password) throws Fail {
        if (password == null || password.length() < 6) {
            throw new Fail("101006", "密码不能少于6位");
        }
        user.addProperty("password", password);
    }

    private AccountRoutes() {
    }
}
