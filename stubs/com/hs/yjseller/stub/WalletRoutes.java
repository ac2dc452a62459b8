// Wallet, income and bills, withdrawal, bank card, pay password and fund (jubaohui) routes of the local backend stand-in (see BackendServer, Routes).
package com.hs.yjseller.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

import static com.hs.yjseller.stub.BackendServer.Fail;
import static com.hs.yjseller.stub.BackendServer.string;
import static com.hs.yjseller.stub.Routes.where;

/** The user's money: balance and assets, bills, withdrawals, bank cards, the pay password and the fund account. */
final class WalletRoutes {

    static void register(BackendServer s) {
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
