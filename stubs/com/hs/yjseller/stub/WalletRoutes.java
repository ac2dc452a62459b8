// Wallet, income and bills, withdrawal, bank card, pay password and fund (jubaohui) routes of the local backend stand-in (see BackendServer, Routes).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.where;

/** The user's money: balance and assets, bills, withdrawals, bank cards, the pay password and the fund account. */
final class WalletRoutes {

    static void register(BackendServer s) {
        // ---- withdrawal ----
        s.v2("/finance/minmoney", (server, r) -> server.state.get("withdrawRule"));
        s.v2("/account/getRiskInfo", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject info = new JsonObject();
            info.addProperty("wid", string(user, "wid"));
            info.addProperty("idname", string(user, "idname"));
            info.addProperty("idnum", string(user, "idnum"));
            return info;
        });
        s.v2("/v2/finance/prewwithdrawals", (server, r) -> {
            JsonObject user = server.user(r);
            BigDecimal amount = withdrawable(server, user, r.param("amount"));
            JsonObject preview = new JsonObject();
            preview.addProperty("amount", amount.toPlainString());
            preview.addProperty("fee_amount", "0.00");
            preview.addProperty("real_amount", amount.toPlainString());
            preview.addProperty("is_setpassword", string(user, "pay_password") == null ? "0" : "1");
            preview.addProperty("withdrawals_html", "提现 ¥" + amount.toPlainString() + " 至" + cardName(server, user));
            return preview;
        });
        s.v2("/v2/finance/withdrawalsapply", (server, r) -> {
            JsonObject user = server.user(r);
            checkPayPassword(user, r.param("payment_password"));
            BigDecimal amount = withdrawable(server, user, r.param("amount"));
            user.addProperty("balance", money(string(user, "balance")).subtract(amount).setScale(2).toPlainString());
            JsonObject record = new JsonObject();
            record.addProperty("withdraw_id", server.nextId("withdraw"));
            record.addProperty("wid", string(user, "wid"));
            record.addProperty("ww_amount", amount.toPlainString());
            record.addProperty("formatWwRealAmount", amount.toPlainString());
            record.addProperty("ww_apply_time", now());
            record.addProperty("bank_name", cardName(server, user));
            record.addProperty("unFightMoneyStatus", true);
            server.list("withdrawals").add(record);
            JsonObject applied = new JsonObject();
            applied.add("list", new JsonArray());
            return applied;
        });
        s.v2("/finance/withdrawalsLists", (server, r) -> {
            JsonObject list = new JsonObject();
            list.add("data_lists", Routes.page(where(server.list("withdrawals"), "wid", string(server.user(r), "wid")), Routes.intParam(r, "page_num", 1), 20));
            return list;
        });

        // ---- pay password ----
        s.v2("/v2/account/checkPaymentPassword", (server, r) -> {
            checkPayPassword(server.user(r), r.param("payment_password"));
            return "ok";
        });

        // ---- bank cards ----
        s.v2("/account/bankcardList", (server, r) -> {
            JsonArray cards = new JsonArray();
            for (JsonElement card : where(server.list("bankCards"), "wid", string(server.user(r), "wid"))) {
                cards.add(shownCard(card.getAsJsonObject()));
            }
            return cards;
        });
    }

    /** The amount of a withdrawal, refused (with the app's words) below the minimum or above the balance. */
    private static BigDecimal withdrawable(BackendServer server, JsonObject user, String value) throws Fail {
        if (value == null || !value.matches("\\d+(\\.\\d{1,2})?")) {
            throw new Fail("200201", "请输入提现金额");
        }
        BigDecimal amount = new BigDecimal(value).setScale(2);
        String min = string(server.state.getAsJsonObject("withdrawRule"), "min_money");
        if (amount.compareTo(money(min)) < 0) {
            throw new Fail("200202", "单笔提现金额须≥" + min + "元");
        }
        if (amount.compareTo(money(string(user, "balance"))) > 0) {
            throw new Fail("200203", "提现金额不能大于可提现金额");
        }
        if (where(server.list("bankCards"), "wid", string(user, "wid")).size() == 0) {
            throw new Fail("200204", "请先绑定提现账户");
        }
        return amount;
    }

    /** Refuses a pay password that is not the user's. */
    static void checkPayPassword(JsonObject user, String password) throws Fail {
        if (password == null || !password.equals(string(user, "pay_password"))) {
            throw new Fail("200101", "支付密码错误");
        }
    }

    private static String cardName(BackendServer server, JsonObject user) {
        JsonArray cards = where(server.list("bankCards"), "wid", string(user, "wid"));
        return cards.size() == 0 ? "" : string(shownCard(cards.get(0).getAsJsonObject()), "bank_name") + " " + string(shownCard(cards.get(0).getAsJsonObject()), "card_no");
    }

    /** A stored card as the app's BankCard shows it: the number masked to its last four digits. */
    static JsonObject shownCard(JsonObject card) {
        JsonObject shown = card.deepCopy();
        String number = string(card, "account_num");
        shown.addProperty("card_no", "**** **** **** " + number.substring(number.length() - 4));
        shown.addProperty("mention_type", "0");
        shown.remove("account_num");
        return shown;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Adds the invested fund money (other_assets) and the total assets (balance, to confirm, invested) to a finance index. */
    static void addAssets(BackendServer server, JsonObject user, JsonObject index) {
        BigDecimal invested = BigDecimal.ZERO;
        for (JsonElement investment : where(server.list("fundInvestments"), "wid", string(user, "wid"))) {
            invested = invested.add(money(string(investment.getAsJsonObject(), "amount")));
        }
        index.addProperty("other_assets", invested.setScale(2).toPlainString());
        BigDecimal total = money(string(user, "balance")).add(money(string(index, "to_confirm_balance"))).add(invested);
        index.addProperty("total_assets", total.setScale(2).toPlainString());
    }

    static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private WalletRoutes() {
    }
}
