// Wallet, income and bills, withdrawal, bank card, pay password and fund (jubaohui) routes of the local backend stand-in (see BackendServer, Routes).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.where;

/** The user's money: balance and assets, bills, withdrawals, bank cards, the pay password and the fund account. */
final class WalletRoutes {

    static void register(BackendServer s) {
        // ---- fund account (jubaohui) ----
        for (String bean : new String[]{"CheckUserAuth", "CheckLoginStatusAndBankCardStatus", "CheckIsBindingBankCard"}) {
            s.soa("jubaohui", bean, (server, r) -> fundAuth(server, r));
        }
        s.soa("jubaohui", "GetNoticeInfo", (server, r) -> server.state.getAsJsonObject("fund").get("notice"));
        s.soa("jubaohui", "GetMyAssetSummary", (server, r) -> {
            JsonObject user = server.user(r);
            BigDecimal invested = BigDecimal.ZERO;
            BigDecimal profits = BigDecimal.ZERO;
            for (JsonElement element : where(server.list("fundInvestments"), "wid", string(user, "wid"))) {
                invested = invested.add(money(string(element.getAsJsonObject(), "amount")));
                profits = profits.add(money(string(element.getAsJsonObject(), "profit")));
            }
            BigDecimal cash = money(string(fundAccount(server, user), "cash"));
            JsonObject summary = new JsonObject();
            summary.addProperty("totalMoney", cash.add(invested).setScale(2).toPlainString());
            summary.addProperty("totalBalance", cash.setScale(2).toPlainString());
            summary.addProperty("totalProfits", profits.setScale(2).toPlainString());
            return summary;
        });
        s.soa("jubaohui", "GetProductList", (server, r) -> Routes.page(server.state.getAsJsonObject("fund").getAsJsonArray("products"),
                Routes.intParam(r, "page", 1), Math.max(1, Routes.intParam(r, "limit", 5))));
        s.soa("jubaohui", "GetProductDetail", (server, r) -> {
            JsonObject product = fundProduct(server, r.param("pid"));
            JsonObject detail = new JsonObject();
            detail.addProperty("pid", string(product, "pid"));
            detail.addProperty("productName", string(product, "title"));
            JsonArray head = new JsonArray(); // the product page's head: value (title) over its label (subtitle)
            head.addAll(infos(string(product, "rate") + "%", "预期年化收益率", null));
            head.addAll(infos(string(product, "days") + "天", "投资期限", null));
            head.addAll(infos(string(product, "minShares") + "份", "起购份额", null));
            head.addAll(infos(Math.round(100 * (1 - product.get("progress").getAsDouble())) + "%", "剩余份额", null));
            detail.add("fundInfo", head);
            detail.add("fundTimeInfo", infos("投资期限", string(product, "days") + "天", null));
            detail.add("moneyInfo", infos("起购份额(每份" + string(product, "price") + "元)", string(product, "minShares"), "quantity"));
            // the order rows under the quantity, read by kind (no title shown): the price of a share and its expected profit,
            // which the page multiplies by the quantity chosen; a non-empty "other" also keeps row 0 free for the head
            JsonArray other = infos(null, string(product, "price"), "price");
            other.addAll(infos(null, money(string(product, "price")).multiply(money(string(product, "rate"))).multiply(money(string(product, "days")))
                    .divide(new BigDecimal(36500), 6, RoundingMode.HALF_UP).toPlainString(), "profit"));
            detail.add("other", other);
            return detail;
        });
        s.soa("jubaohui", "GetInvestConfirmDetail", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject product = fundProduct(server, r.param("pid"));
            int shares = Math.max(Routes.intParam(r, "shares", 0), Integer.parseInt(string(product, "minShares")));
            JsonObject head = new JsonObject();
            head.addProperty("title", string(product, "title") + " " + shares + "份");
            head.addProperty("subtitle", "预计收益 ¥" + profit(product, shares).toPlainString());
            head.addProperty("descript", "投资期限" + string(product, "days") + "天");
            JsonObject info = new JsonObject();
            info.addProperty("price", string(product, "price"));
            info.addProperty("cash", string(fundAccount(server, user), "cash"));
            info.addProperty("profit", profit(product, shares).toPlainString());
            info.addProperty("share", string(product, "minShares"));
            JsonObject page = new JsonObject();
            page.add("head", head);
            page.add("info", info);
            return page;
        });
        s.soa("jubaohui", "Invest", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject product = fundProduct(server, r.param("pid"));
            int shares = Routes.intParam(r, "shares", 0);
            if (shares < Integer.parseInt(string(product, "minShares"))) {
                throw new Fail("900041", "最低起购份额为" + string(product, "minShares") + "份");
            }
            JsonObject order = new JsonObject();
            order.addProperty("order_id", server.nextId("fundOrder"));
            order.addProperty("wid", string(user, "wid"));
            order.addProperty("pid", string(product, "pid"));
            order.addProperty("shares", shares);
            BigDecimal amount = money(string(product, "price")).multiply(new BigDecimal(shares));
            // the chosen coupon, by its code among those usable now, as stored: a 现金券 takes its amount off, a 收益券 leaves it
            JsonArray coupon = where(usableFundCoupons(server, user), "couponSn", r.param("couponCode"));
            if (r.param("couponCode") != null && coupon.size() == 0) {
                throw new Fail("900042", "优惠券不可用");
            }
            if (coupon.size() > 0 && "现金券".equals(string(coupon.get(0).getAsJsonObject(), "every"))) {
                amount = amount.subtract(money(string(coupon.get(0).getAsJsonObject(), "amount")));
            }
            order.addProperty("amount", amount.setScale(2).toPlainString());
            order.addProperty("status", "unpaid");
            server.list("fundOrders").add(order);
            JsonObject pay = new JsonObject();
            pay.addProperty("order_id", string(order, "order_id"));
            pay.addProperty("result", "unpaid");
            pay.addProperty("formData", "order_id=" + string(order, "order_id") + "&amount=" + string(order, "amount"));
            pay.add("segue", fundPage(server, "/jubaohui/cashier", "收银台"));
            return pay;
        });
        s.soa("jubaohui", "GetPersonalSummary", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject account = fundAccount(server, user);
            JsonObject card = account.has("card_id") ? server.find("bankCards", "card_id", string(account, "card_id")) : null;
            JsonObject summary = new JsonObject();
            summary.addProperty("isAuthorized", string(user, "idnum") == null ? 0 : 1);
            if (card != null) {
                summary.addProperty("bankName", string(card, "bank_name"));
                summary.addProperty("bankNum", string(card, "account_num").substring(string(card, "account_num").length() - 4));
            }
            summary.addProperty("couponCount", usableFundCoupons(server, user).size());
            summary.add("inviteInfo", server.state.getAsJsonObject("fund").get("invite"));
            return summary;
        });
        s.soa("jubaohui", "GetMyInvestmentsList", (server, r) -> {
            JsonArray current = new JsonArray();
            BigDecimal invested = BigDecimal.ZERO;
            BigDecimal profits = BigDecimal.ZERO;
            for (JsonElement element : where(server.list("fundInvestments"), "wid", string(server.user(r), "wid"))) {
                JsonObject investment = element.getAsJsonObject();
                JsonObject cell = new JsonObject();
                cell.addProperty("title", string(fundProduct(server, string(investment, "product_id")), "title") + " ¥" + string(investment, "amount"));
                current.add(cell);
                invested = invested.add(money(string(investment, "amount")));
                profits = profits.add(money(string(investment, "profit")));
            }
            JsonArray rows = new JsonArray();
            rows.add("持有本金(元)");
            rows.add(invested.setScale(2).toPlainString());
            rows.add("累计收益(元)");
            rows.add(profits.setScale(2).toPlainString());
            JsonObject summary = new JsonObject();
            summary.add("extInfo", rows);
            JsonObject investments = new JsonObject();
            investments.add("assetSummary", summary);
            investments.add("currentProjects", current);
            investments.add("historicalProjects", new JsonArray());
            return investments;
        });
        s.soa("jubaohui", "GetMyTransJournalList", (server, r) -> {
            JsonArray journal = new JsonArray();
            for (JsonElement element : where(server.list("fundInvestments"), "wid", string(server.user(r), "wid"))) {
                JsonObject investment = element.getAsJsonObject();
                JsonObject entry = new JsonObject();
                entry.addProperty("title", "购买 " + string(fundProduct(server, string(investment, "product_id")), "title"));
                entry.addProperty("subtitle", "-" + string(investment, "amount"));
                entry.addProperty("descript", string(investment, "invest_time"));
                journal.add(entry);
            }
            JsonObject record = new JsonObject();
            record.add("data", journal);
            return record;
        });
        s.soa("jubaohui", "FindBankCardList", (server, r) -> {
            JsonArray cards = new JsonArray();
            for (JsonElement card : cardsOf(server, server.user(r))) {
                cards.add(shownCard(card.getAsJsonObject()));
            }
            JsonObject list = new JsonObject();
            list.add("bankInfoList", cards);
            return list;
        });
        s.soa("jubaohui", "FindBankNameByAccountNum", (server, r) -> {
            server.user(r);
            String number = r.param("accountNum");
            JsonObject card = cardOfNumber(server, number);
            card.addProperty("account", string(card, "card_no"));
            card.addProperty("enc_card_no", number);
            return card;
        });
        s.soa("jubaohui", "FindUserProtocolList", (server, r) -> server.state.getAsJsonObject("fund").get("protocols"));
        s.soa("jubaohui", "BindBankCard", (server, r) -> {
            JsonObject user = server.user(r);
            String number = r.param("accountNum");
            JsonObject card = cardOfNumber(server, number);
            if (r.param("accountName") == null || r.param("identityNum") == null) {
                throw new Fail("900050", "请填写开户人信息");
            }
            JsonObject stored = server.find("bankCards", "account_num", number);
            if (stored == null) {
                stored = card;
                stored.remove("card_no");
                stored.addProperty("card_id", server.nextId("card"));
                stored.addProperty("wid", string(user, "wid"));
                stored.addProperty("account_num", number);
                stored.addProperty("account_name", r.param("accountName"));
                stored.addProperty("identity_card", r.param("identityNum"));
                stored.addProperty("type", "0");
                server.list("bankCards").add(stored);
            }
            fundAccount(server, user).addProperty("card_id", string(stored, "card_id"));
            JsonObject bound = new JsonObject();
            bound.add("segue", fundPage(server, "/jubaohui/bindcard", "绑定银行卡"));
            bound.addProperty("formData", "card_id=" + string(stored, "card_id"));
            return bound;
        });
        s.soa("jubaohui", "UnbindBankCard", (server, r) -> { // the partner's unbind page takes the card off the fund account
            JsonObject account = fundAccount(server, server.user(r));
            if (!account.has("card_id")) {
                throw new Fail("900051", "未绑定银行卡");
            }
            JsonObject unbind = new JsonObject();
            unbind.add("segue", fundPage(server, "/jubaohui/unbindcard", "解绑银行卡"));
            unbind.addProperty("formData", "card_id=" + string(account, "card_id"));
            return unbind;
        });
        s.soa("jubaohui", "GetMyCouponList", (server, r) -> {
            JsonObject coupons = new JsonObject();
            JsonArray listed = new JsonArray();
            for (JsonElement stored : fundCoupons(server, server.user(r))) { // one unused (1) past its end date answers expired (3)
                JsonObject coupon = stored.getAsJsonObject().deepCopy();
                if ("1".equals(string(coupon, "status"))) {
                    coupon.addProperty("status", CouponRoutes.status(coupon));
                }
                listed.add(coupon);
            }
            coupons.add("datalist", listed);
            return coupons;
        });
        s.soa("jubaohui", "QueryCoupon", (server, r) -> { // the coupons a purchase can be paid with: one naming a product (pid) or least shares (minShares) only for such a purchase
            JsonObject coupons = new JsonObject();
            JsonArray usable = new JsonArray();
            for (JsonElement coupon : usableFundCoupons(server, server.user(r))) {
                JsonObject stored = coupon.getAsJsonObject();
                if ((!stored.has("pid") || string(stored, "pid").equals(r.param("pid"))) && Routes.intParam(r, "shares", 0) >= (stored.has("minShares") ? stored.get("minShares").getAsInt() : 0)) {
                    usable.add(coupon);
                }
            }
            coupons.add("datalist", usable);
            return coupons;
        });
        // the branches of a bank in a city, as the cards bound with a branch ("province,city,branch") name them, by the words asked
        s.soa("jubaohui", "GetOpenBankList", (server, r) -> {
            JsonArray branches = new JsonArray();
            String words = r.param("openBankName") == null ? "" : r.param("openBankName");
            for (JsonElement element : where(server.list("bankCards"), "bank", r.param("bankCode"))) {
                String[] branch = String.valueOf(string(element.getAsJsonObject(), "branch")).split(",", 3);
                JsonObject open = new JsonObject();
                open.addProperty("linkcd", string(element.getAsJsonObject(), "branch"));
                open.addProperty("title", branch[branch.length - 1]);
                if (branch.length == 3 && branch[0].equals(r.param("province")) && branch[1].equals(r.param("city")) && branch[2].contains(words) && !branches.contains(open)) {
                    branches.add(open);
                }
            }
            return branches;
        });
        s.soa("jubaohui", "GetAgreements", (server, r) -> { // the fund's agreements the user signed for an investment of theirs
            JsonObject investment = server.find("fundInvestments", "invest_id", r.param("orderId"));
            if (investment == null || !string(server.user(r), "wid").equals(string(investment, "wid"))) {
                throw new Fail("900040", "订单不存在");
            }
            JsonArray agreements = new JsonArray();
            for (java.util.Map.Entry<String, JsonElement> agreement : server.state.getAsJsonObject("fund").getAsJsonObject("protocols").entrySet()) {
                agreements.add(agreement.getValue());
            }
            return agreements;
        });
        s.soa("jubaohui", "getRewardState", (server, r) -> { // the reward report's choices: the fund's products
            JsonArray products = new JsonArray();
            for (JsonElement product : server.state.getAsJsonObject("fund").getAsJsonArray("products")) {
                JsonObject choice = new JsonObject();
                choice.addProperty("pid", string(product.getAsJsonObject(), "pid"));
                choice.addProperty("title", string(product.getAsJsonObject(), "title"));
                products.add(choice);
            }
            return products;
        });
        s.soa("jubaohui", "GetRewardList", (server, r) -> { // the user's rewards from that product, and their total
            JsonArray rows = new JsonArray();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement element : where(where(server.state.getAsJsonObject("fund").getAsJsonArray("rewards"), "wid", string(server.user(r), "wid")), "pid", r.param("pid"))) {
                JsonObject reward = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("title", string(reward, "descript"));
                row.addProperty("descript", string(fundProduct(server, r.param("pid")), "title"));
                row.addProperty("subtitle", "+¥" + string(reward, "amount"));
                row.addProperty("subdescript", string(reward, "title"));
                rows.add(row);
                total = total.add(money(string(reward, "amount")));
            }
            JsonObject list = new JsonObject();
            list.add("rewardList", rows);
            list.addProperty("totalReward", "累计奖励 ¥" + total.setScale(2).toPlainString());
            return list;
        });
        s.soa("jubaohui", "GetInviteRecords", (server, r) -> {
            JsonArray invites = new JsonArray();
            for (JsonElement invite : where(server.state.getAsJsonObject("fund").getAsJsonArray("invites"), "wid", string(server.user(r), "wid"))) {
                invites.add(invite);
            }
            JsonObject records = new JsonObject();
            records.add("inviteList", invites);
            records.add("invalidInviteList", new JsonArray());
            return records;
        });
        s.soa("jubaohui", "GetJbhLoginUrl", (server, r) -> {
            JsonObject login = new JsonObject();
            login.addProperty("url", server.url() + "/jubaohui/login?wid=" + string(server.user(r), "wid"));
            return login;
        });
        s.soa("jubaohui", "getChargeUrl", (server, r) -> { // the fund cashier's recharge page of this user
            JsonObject segue = fundPage(server, "/jubaohui/recharge?wid=" + string(server.user(r), "wid"), "充值");
            segue.addProperty("dest", "FxFdRecharge");
            JsonObject charge = new JsonObject();
            charge.add("segue", segue);
            return charge;
        });
        s.soa("jubaohui", "getAvaliableCash", (server, r) -> {
            JsonObject cash = new JsonObject();
            cash.addProperty("valid_cash", string(fundAccount(server, server.user(r)), "cash"));
            return cash;
        });
        s.soa("jubaohui", "GetMyRewards", (server, r) -> {
            JsonArray rows = new JsonArray();
            for (JsonElement element : where(server.state.getAsJsonObject("fund").getAsJsonArray("rewards"), "wid", string(server.user(r), "wid"))) {
                JsonObject reward = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("title", string(reward, "title"));
                row.addProperty("descript", string(reward, "descript"));
                row.addProperty("subtitle", "+¥" + string(reward, "amount"));
                rows.add(row);
            }
            JsonObject rewards = new JsonObject();
            rewards.add("data", rows);
            rewards.add("share", server.state.getAsJsonObject("fund").get("inviteShare"));
            return rewards;
        });

        // ---- the fund partner's web pages, shown in the fund screens' web views: each page's script hands its
        // outcome to the app's "md" bridge (webVerifyCode) as the screens read it ----
        s.page("/jubaohui/login", (server, r) -> { // the partner signs the app's user in at once
            JsonObject user = server.find("users", "wid", r.param("wid"));
            if (user == null) {
                throw new Fail("900018", "用户不存在");
            }
            fundAccount(server, user).addProperty("login", true);
            return partnerPage("聚宝汇登录成功", null, new JsonPrimitive("success"));
        });
        s.page("/jubaohui/bindcard", (server, r) -> { // confirms the card that BindBankCard bound to the fund account
            JsonObject card = server.find("bankCards", "card_id", r.param("card_id"));
            JsonObject user = card == null ? null : server.find("users", "wid", string(card, "wid"));
            boolean bound = user != null && string(card, "card_id").equals(string(fundAccount(server, user), "card_id"));
            return partnerPage(bound ? "绑卡成功" : "绑卡失败", "FxFdGetCard", new JsonPrimitive(bound ? "success" : "failed"));
        });
        s.page("/jubaohui/unbindcard", (server, r) -> { // takes the card posted off its user's fund account
            JsonObject card = server.find("bankCards", "card_id", r.param("card_id"));
            JsonObject account = card == null ? null : fundAccount(server, server.find("users", "wid", string(card, "wid")));
            boolean bound = account != null && string(card, "card_id").equals(string(account, "card_id"));
            if (bound) {
                account.remove("card_id");
            }
            return partnerPage(bound ? "解绑成功" : "解绑失败", "FxFdUnBind", new JsonPrimitive(bound ? "success" : "failed"));
        });
        s.page("/jubaohui/recharge", (server, r) -> { // the amount posted comes from the bound card into the fund's cash
            JsonObject user = server.find("users", "wid", r.param("wid"));
            if (user == null) {
                throw new Fail("900018", "用户不存在");
            }
            JsonObject account = fundAccount(server, user);
            if (r.param("amount") == null) {
                return "<html><head><meta charset=\"utf-8\"></head><body><form method=\"post\"><p>聚宝汇余额 ¥" + string(account, "cash")
                        + "</p><input name=\"amount\"/><button>充值</button></form></body></html>";
            }
            BigDecimal amount = r.param("amount").matches("\\d+(\\.\\d{1,2})?") ? money(r.param("amount")) : BigDecimal.ZERO;
            if (amount.signum() <= 0 || !account.has("card_id")) {
                return partnerPage("充值失败", "FxFdRecharge", new JsonPrimitive("failed"));
            }
            account.addProperty("cash", money(string(account, "cash")).add(amount).setScale(2).toPlainString());
            return partnerPage("充值 ¥" + amount.setScale(2).toPlainString() + " 成功", "FxFdRecharge", new JsonPrimitive("success"));
        });
        s.page("/jubaohui/cashier", (server, r) -> { // the pay service answers unpaid: the order stays unpaid
            JsonObject order = server.find("fundOrders", "order_id", r.param("order_id"));
            if (order == null) {
                throw new Fail("900040", "订单不存在");
            }
            JsonObject result = new JsonObject();
            result.addProperty("order_id", string(order, "order_id"));
            result.addProperty("result", "failed");
            return partnerPage("订单 ¥" + string(order, "amount") + " 未支付", "FxFdInvestment", result);
        });

        // ---- income and bills ----
        s.v2("/v2/finance/income", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject finance = server.state.getAsJsonObject("finance").getAsJsonObject(string(user, "wid"));
            JsonObject shop = new JsonObject();
            shop.addProperty("todayIncome", string(finance, "today_income"));
            shop.addProperty("monthIncome", string(finance, "month_income"));
            shop.addProperty("totalIncome", string(finance, "total_income"));
            shop.addProperty("toConfirmIncome", string(finance, "to_confirm_balance"));
            shop.addProperty("depositAmount", string(user, "balance"));
            shop.add("button", server.state.getAsJsonObject("incomeActions").get("button"));
            shop.add("guide", server.state.getAsJsonObject("incomeActions").get("guide"));
            JsonObject meng = new JsonObject();
            for (String field : new String[]{"todayIncome", "monthIncome", "totalIncome", "toConfirmIncome", "depositAmount"}) {
                meng.addProperty(field, "0.00");
            }
            meng.add("button", shop.get("button"));
            meng.add("guide", shop.get("guide"));
            JsonObject total = shop.deepCopy();
            total.addProperty("openShopIncome", string(finance, "total_income"));
            total.addProperty("mengIncome", "0.00");
            JsonObject income = new JsonObject();
            income.add("openShopIncome", shop);
            income.add("mengIncome", meng);
            income.add("totalIncome", total);
            return income;
        });
        s.v2("/finance/billListConfig", (server, r) -> server.state.get("billConfig"));
        s.v2("/finance/billLists", (server, r) -> {
            String type = r.param("type");
            String dateType = r.param("date_type");
            String today = now().substring(0, 10);
            JsonArray bills = new JsonArray();
            for (JsonElement element : where(server.list("bills"), "wid", string(server.user(r), "wid"))) {
                JsonObject bill = element.getAsJsonObject();
                String time = string(bill, "create_time");
                if ((type == null || "0".equals(type) || type.equals(string(bill, "type")))
                        && (!"1".equals(dateType) || time.startsWith(today)) && (!"3".equals(dateType) || time.startsWith(today.substring(0, 7)))) {
                    bills.add(bill);
                }
            }
            JsonObject list = new JsonObject();
            list.add("datalist", Routes.page(bills, Routes.intParam(r, "page_num", 1), 20));
            return list;
        });
        s.v2("/finance/billlistsDelete", (server, r) -> {
            JsonObject user = server.user(r);
            for (JsonElement bill : where(server.list("bills"), "order_no", r.param("order_no"))) {
                if (string(user, "wid").equals(string(bill.getAsJsonObject(), "wid"))) {
                    server.list("bills").remove(bill);
                }
            }
            return "删除成功";
        });

        // ---- the wallet's insurance line (ZongAnInfo): the insurer of seed insurance covers the caller's balance ----
        s.v2("/app/getInsurance", (server, r) -> {
            JsonObject insurer = server.state.getAsJsonObject("insurance");
            JsonObject info = new JsonObject();
            info.addProperty("is_show", string(insurer, "is_show"));
            info.addProperty("logo", string(insurer, "logo"));
            info.addProperty("content", "账户资金 ¥" + string(server.user(r), "balance") + " 由" + string(insurer, "insurer") + "承保");
            return info;
        });

        // ---- withdrawal ----
        s.v2("/finance/minmoney", (server, r) -> server.state.get("withdrawRule"));
        s.v2("/v2/finance/prewwithdrawals", (server, r) -> {
            JsonObject user = server.user(r);
            JsonObject from = "1".equals(r.param("type")) ? fundAccount(server, user) : user; // type 1, the fund's 提现 (WithdrawCashActivity.ENTRANCE_FIXED_FUND), checks the fund's cash
            BigDecimal amount = withdrawable(server, user, r.param("amount"), string(from, from == user ? "balance" : "cash"));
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
            JsonObject from = "1".equals(r.param("type")) ? fundAccount(server, user) : user; // type 1 takes the fund's cash, else the wallet's balance
            String field = from == user ? "balance" : "cash";
            BigDecimal amount = withdrawable(server, user, r.param("amount"), string(from, field));
            from.addProperty(field, money(string(from, field)).subtract(amount).setScale(2).toPlainString());
            JsonObject record = new JsonObject();
            record.addProperty("withdraw_id", server.nextId("withdraw"));
            record.addProperty("wid", string(user, "wid"));
            record.addProperty("ww_amount", amount.toPlainString());
            record.addProperty("formatWwRealAmount", amount.toPlainString());
            record.addProperty("ww_apply_time", now());
            record.addProperty("bank_name", cardName(server, user));
            server.list("withdrawals").add(record);
            JsonObject applied = new JsonObject();
            applied.add("list", new JsonArray());
            return applied;
        });
        s.v2("/finance/withdrawalsLists", (server, r) -> {
            JsonObject list = new JsonObject();
            list.add("datalist", Routes.page(where(server.list("withdrawals"), "wid", string(server.user(r), "wid")), Routes.intParam(r, "page_num", 1), 20));
            return list;
        });

        // ---- pay password ----
        s.v2("/v2/account/checkPaymentPassword", (server, r) -> {
            checkPayPassword(server.user(r), r.param("payment_password"));
            return "ok";
        });
        s.v2("/v2/account/setPaymentPassword", (server, r) -> {
            JsonObject user = server.user(r);
            if (r.param("code") != null) {
                checkSmsCode(server, user, r.param("code"));
            } else if (string(user, "pay_password") != null) {
                throw new Fail("200105", "已设置支付密码");
            }
            return setPayPassword(user, r.param("payment_password"));
        });
        s.v2("/v2/account/editPaymentPassword", (server, r) -> {
            JsonObject user = server.user(r);
            checkPayPassword(user, r.param("payment_password"));
            return setPayPassword(user, r.param("new_payment_password"));
        });
        s.v2("/v2/account/forgetPaymentPassword", (server, r) -> {
            JsonObject user = server.user(r);
            if (r.param("code") != null) {
                checkSmsCode(server, user, r.param("code"));
            } else {
                checkIdentity(server, user, r);
            }
            return setPayPassword(user, r.param("new_payment_password"));
        });
        // the forgotten pay password's first step: the real-name user's ID number, or for a user without one (PasswordForgetActivity's
        // bank-card way) the full number of the bound card chosen (card_id), checked before the new password is asked
        for (String path : new String[]{"/v2/account/checkRiskIdentityCard", "/v2/account/checkBindBankCardIdentityCard"}) {
            s.v2(path, (server, r) -> {
                checkIdentity(server, server.user(r), r);
                return "ok";
            });
        }

        // ---- bank cards ----
        // the withdraw account screen: the ways to withdraw the stand-in offers, and the banks a card can be of
        s.v2("/account/getWithdrawList", (server, r) -> {
            server.user(r);
            JsonObject list = new JsonObject();
            list.add("list", server.state.get("withdrawChannels"));
            return list;
        });
        s.v2("/info/bankList", (server, r) -> {
            JsonArray banks = new JsonArray();
            for (JsonElement element : server.list("banks")) {
                JsonObject bank = new JsonObject();
                bank.addProperty("bank_title", string(element.getAsJsonObject(), "bank_name"));
                bank.addProperty("bank_logo", string(element.getAsJsonObject(), "bank_logo"));
                bank.addProperty("r_register_bank", "0");
                banks.add(bank);
            }
            JsonObject reply = new JsonObject();
            reply.add("datalist", banks);
            return reply;
        });
        s.v2("/account/bankcardList", (server, r) -> {
            JsonArray cards = new JsonArray();
            // the withdraw account first, where the bank card manager and the withdraw form read it
            for (boolean cash : new boolean[]{true, false}) {
                for (JsonElement card : where(server.list("bankCards"), "wid", string(server.user(r), "wid"))) {
                    if (cash == "1".equals(string(card.getAsJsonObject(), "cash_account"))) {
                        cards.add(shownCard(card.getAsJsonObject()));
                    }
                }
            }
            return cards;
        });
        s.v2("/account/bankcardInfo", (server, r) -> cardOfNumber(server, r.param("account_num")));
        s.v2("/account/bankcardSendCode", (server, r) -> {
            server.user(r);
            cardOfNumber(server, r.param("account_num"));
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Fail("101004", "手机号格式错误");
            }
            // In this stub the code is never sent to the phone: it is only printed to standard
            // output, while the reply still says a code was sent. A real send-code route would
            // deliver it by SMS. The later add-card step reads the same stored code through
            // server.smsCode, so it can be copied from the console.
            System.out.println("backend stand-in: SMS code for " + phone + " is " + server.newSmsCode(phone));
            return "验证码已发送";
        });
        s.v2("/account/addBankcard", (server, r) -> {
            JsonObject user = server.user(r);
            checkPayPassword(user, r.param("payment_password"));
            JsonObject card = cardOfNumber(server, r.param("account_num"));
            String code = server.smsCode(r.param("phone"));
            if (code == null || !code.equals(r.param("code"))) {
                throw new Fail(BackendServer.CODE_WRONG_SMS_CODE, "验证码错误");
            }
            if (server.find("bankCards", "account_num", r.param("account_num")) != null) {
                throw new Fail("200103", "该银行卡已绑定");
            }
            server.state.getAsJsonObject("smsCodes").remove(r.param("phone"));
            card.addProperty("card_id", server.nextId("card"));
            card.addProperty("wid", string(user, "wid"));
            for (String field : new String[]{"account_name", "account_num", "identity_card", "phone"}) {
                card.addProperty(field, r.param(field));
            }
            card.addProperty("type", "0");
            card.remove("card_no");
            server.list("bankCards").add(card);
            return shownCard(card);
        });
        // the withdraw account screen's Alipay way (a withdrawChannels entry with aliPay enabled): the Alipay account, type 1 as the app
        // reads it, replaces the former withdraw account (cash_account); the cards added by 添加银行卡 stay
        s.v2("/v2/account/addWithdrawAlipay", (server, r) -> {
            JsonObject user = server.user(r);
            checkPayPassword(user, r.param("payment_password"));
            String account = r.param("alipay_account") == null ? "" : r.param("alipay_account").trim();
            if (account.length() < 4 || r.param("alipay_name") == null || r.param("alipay_name").trim().isEmpty()) {
                throw new Fail("200102", "请输入支付宝账号和姓名");
            }
            for (JsonElement old : where(where(server.list("bankCards"), "wid", string(user, "wid")), "cash_account", "1")) {
                server.list("bankCards").remove(old);
            }
            JsonObject alipay = new JsonObject();
            for (String[] field : new String[][]{{"card_id", server.nextId("card")}, {"wid", string(user, "wid")}, {"type", "1"}, {"bank_name", "支付宝"},
                    {"account_name", r.param("alipay_name").trim()}, {"account_num", account}, {"cash_account", "1"}}) {
                alipay.addProperty(field[0], field[1]);
            }
            server.list("bankCards").add(alipay);
            return "绑定成功";
        });
        s.v2("/account/delBankcard", (server, r) -> {
            JsonObject user = server.user(r);
            checkPayPassword(user, r.param("payment_password"));
            JsonObject card = server.find("bankCards", "card_id", r.param("card_id"));
            if (card == null || !string(user, "wid").equals(string(card, "wid"))) {
                throw new Fail("200104", "银行卡不存在");
            }
            server.list("bankCards").remove(card);
            return "删除成功";
        });
    }

    /** A segue to a fund partner page on this server, opened in the app's fund web view. */
    private static JsonObject fundPage(BackendServer server, String path, String title) {
        JsonObject web = new JsonObject();
        web.addProperty("url", server.url() + path);
        web.addProperty("title", title);
        JsonObject params = new JsonObject();
        params.add("web", web);
        JsonObject segue = new JsonObject();
        segue.addProperty("dest", "FxFdBaseWebView");
        segue.add("segue", params);
        return segue;
    }

    /** A fund partner page: its words, and a script handing the app the outcome (segue.linkInfo pn and data). */
    private static String partnerPage(String words, String pn, JsonElement data) {
        JsonObject linkInfo = new JsonObject();
        if (pn != null) {
            linkInfo.addProperty("pn", pn);
        }
        linkInfo.add("data", data);
        JsonObject params = new JsonObject();
        params.add("linkInfo", linkInfo);
        JsonObject message = new JsonObject();
        message.add("segue", params);
        return "<html><head><meta charset=\"utf-8\"></head><body><p>" + words + "</p><script>md.webVerifyCode('" + message + "');</script></body></html>";
    }

    /** The bank and card type of a card number, found by its first six digits; an unknown number fails 200101 with the banks' names. */
    private static JsonObject cardOfNumber(BackendServer server, String number) throws Fail {
        JsonArray names = new JsonArray();
        for (JsonElement element : server.list("banks")) {
            JsonObject bank = element.getAsJsonObject();
            String type = number == null || number.length() < 16 ? null : string(bank.getAsJsonObject("bins"), number.substring(0, 6));
            if (type != null) {
                JsonObject card = new JsonObject();
                card.addProperty("bank", string(bank, "bank"));
                card.addProperty("bank_name", string(bank, "bank_name"));
                card.addProperty("bank_logo", string(bank, "bank_logo"));
                card.addProperty("card_type", type);
                card.addProperty("card_type_name", "1".equals(type) ? "储蓄卡" : "信用卡");
                card.addProperty("card_no", "**** **** **** " + number.substring(number.length() - 4));
                return card;
            }
            names.add(string(bank, "bank_name"));
        }
        JsonObject supported = new JsonObject();
        supported.add("list", names);
        throw new Fail("200101", "暂不支持该银行卡，目前支持以下银行", supported);
    }

    /** The user's fund account state as the app's UserAuthVo: 1 logged in, 2 not logged in; bankCardStatus 0 once a card is bound. */
    private static JsonObject fundAuth(BackendServer server, BackendServer.Request r) throws Fail {
        JsonObject account = fundAccount(server, server.user(r));
        JsonObject auth = new JsonObject();
        int login = account.has("login") && account.get("login").getAsBoolean() ? 1 : 2;
        auth.addProperty("loginStatus", login);
        auth.addProperty("userStatus", login);
        auth.addProperty("bankCardStatus", account.has("card_id") ? 0 : 1);
        return auth;
    }

    /** The user's fund account (seed fund.accounts by wid), created empty on first use. */
    private static JsonObject fundAccount(BackendServer server, JsonObject user) {
        JsonObject accounts = server.state.getAsJsonObject("fund").getAsJsonObject("accounts");
        if (!accounts.has(string(user, "wid"))) {
            JsonObject account = new JsonObject();
            account.addProperty("cash", "0.00");
            accounts.add(string(user, "wid"), account);
        }
        return accounts.getAsJsonObject(string(user, "wid"));
    }

    /** The user's fund coupons (seed fund.coupons by wid), as the app's CouponData. */
    private static JsonArray fundCoupons(BackendServer server, JsonObject user) {
        return where(server.state.getAsJsonObject("fund").getAsJsonArray("coupons"), "wid", string(user, "wid"));
    }

    /** The user's fund coupons usable now: unused (status 1) and within their dates. */
    private static JsonArray usableFundCoupons(BackendServer server, JsonObject user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        JsonArray usable = new JsonArray();
        for (JsonElement coupon : where(fundCoupons(server, user), "status", "1")) {
            if (string(coupon.getAsJsonObject(), "startDate").compareTo(today) <= 0 && string(coupon.getAsJsonObject(), "endDate").compareTo(today) >= 0) {
                usable.add(coupon);
            }
        }
        return usable;
    }

    private static JsonObject fundProduct(BackendServer server, String pid) throws Fail {
        for (JsonElement product : server.state.getAsJsonObject("fund").getAsJsonArray("products")) {
            if (product.getAsJsonObject().get("pid").getAsString().equals(pid)) {
                return product.getAsJsonObject();
            }
        }
        throw new Fail("900040", "产品不存在");
    }

    /** The expected profit of shares of a product: price x shares x rate% x days / 365. */
    private static BigDecimal profit(JsonObject product, int shares) {
        return money(string(product, "price")).multiply(new BigDecimal(shares)).multiply(money(string(product, "rate")))
                .multiply(money(string(product, "days"))).divide(new BigDecimal(36500), 2, RoundingMode.HALF_UP);
    }

    /** One line of a product page (the app's PictureInfo): a title, its value and an optional kind. */
    private static JsonArray infos(String title, String subtitle, String kind) {
        JsonObject info = new JsonObject();
        info.addProperty("title", title);
        info.addProperty("subtitle", subtitle);
        if (kind != null) {
            JsonArray ext = new JsonArray();
            ext.add(kind);
            info.add("extInfo", ext);
        }
        JsonArray list = new JsonArray();
        list.add(info);
        return list;
    }

    /** The amount of a withdrawal, refused (with the app's words) below the minimum or above the money it takes from (available). */
    private static BigDecimal withdrawable(BackendServer server, JsonObject user, String value, String available) throws Fail {
        if (value == null || !value.matches("\\d+(\\.\\d{1,2})?")) {
            throw new Fail("200201", "请输入提现金额");
        }
        BigDecimal amount = new BigDecimal(value).setScale(2);
        String min = string(server.state.getAsJsonObject("withdrawRule"), "min_money");
        if (amount.compareTo(money(min)) < 0) {
            throw new Fail("200202", "单笔提现金额须≥" + min + "元");
        }
        if (amount.compareTo(money(available)) > 0) {
            throw new Fail("200203", "提现金额不能大于可提现金额");
        }
        if (where(server.list("bankCards"), "wid", string(user, "wid")).size() == 0) {
            throw new Fail("200204", "请先绑定提现账户");
        }
        return amount;
    }

    /** Refuses an SMS code that is not the one last sent to the user's phone, and uses it up. */
    private static void checkSmsCode(BackendServer server, JsonObject user, String code) throws Fail {
        String sent = server.smsCode(string(user, "mobile"));
        if (sent == null || !sent.equals(code)) {
            throw new Fail(BackendServer.CODE_WRONG_SMS_CODE, "验证码错误");
        }
        server.state.getAsJsonObject("smsCodes").remove(string(user, "mobile"));
    }

    /** Keeps a new six-digit pay password as the user's pay_password. */
    private static String setPayPassword(JsonObject user, String password) throws Fail {
        if (password == null || !password.matches("\\d{6}")) {
            throw new Fail("200107", "支付密码须为6位数字");
        }
        user.addProperty("pay_password", password);
        return "设置成功";
    }

    /** Refuses a pay password that is not the user's. */
    static void checkPayPassword(JsonObject user, String password) throws Fail {
        if (password == null || !password.equals(string(user, "pay_password"))) {
            throw new Fail("200101", "支付密码错误");
        }
    }

    /** The user's bank cards, without an Alipay withdraw account (type 1), which pays nothing. */
    static JsonArray cardsOf(BackendServer server, JsonObject user) {
        JsonArray cards = new JsonArray();
        for (JsonElement card : where(server.list("bankCards"), "wid", string(user, "wid"))) {
            if (!"1".equals(string(card.getAsJsonObject(), "type"))) {
                cards.add(card);
            }
        }
        return cards;
    }

    /** The withdraw account's (cash_account) bank and masked number, which 提现 shows and records. */
    private static String cardName(BackendServer server, JsonObject user) {
        JsonArray cards = where(where(server.list("bankCards"), "wid", string(user, "wid")), "cash_account", "1");
        return cards.size() == 0 ? "" : string(shownCard(cards.get(0).getAsJsonObject()), "bank_name") + " " + string(shownCard(cards.get(0).getAsJsonObject()), "card_no");
    }

    /** The identity_card of a request is the number of its card_id's card, or without a card the user's ID number, else Fail 200106. */
    private static void checkIdentity(BackendServer server, JsonObject user, BackendServer.Request r) throws Fail {
        JsonObject card = server.find("bankCards", "card_id", r.param("card_id"));
        String identity = r.param("identity_card");
        if (identity == null || !(card != null ? identity.equals(string(card, "account_num")) : identity.equalsIgnoreCase(string(user, "idnum")))) {
            throw new Fail("200106", "身份信息验证失败");
        }
    }

    /** A stored card as the app's BankCard shows it: the number masked to its last four digits (an Alipay account, type 1, whole); the withdraw account flagged cashAccount, with its issuer and branch as finance. */
    static JsonObject shownCard(JsonObject card) {
        boolean alipay = "1".equals(string(card, "type"));
        JsonObject shown = card.deepCopy();
        shown.addProperty("cashAccount", "1".equals(string(card, "cash_account")));
        JsonObject finance = new JsonObject();
        finance.addProperty("wom_bank", string(card, "bank_name"));
        finance.addProperty("wom_bank_name", string(card, "branch"));
        shown.add("finance", finance);
        String number = string(card, "account_num");
        shown.addProperty("card_no", alipay ? number : "**** **** **** " + number.substring(number.length() - 4));
        shown.addProperty("account", string(shown, "card_no"));
        shown.addProperty("enc_card_no", string(shown, "card_no"));
        shown.addProperty("mention_type", alipay ? "1" : "0");
        shown.addProperty("aliPay", alipay);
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
        index.add("fixed_fund_info", server.state.getAsJsonObject("fund").get("walletCell"));
    }

    static BigDecimal money(String value) {
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private WalletRoutes() {
    }
}
