/*
 * Handles the buy/sell button on the old goods detail screen by branching on curProductDetail's
 * sell type and spread type. Direct-spread distribution goods switch the screen to sell type 2 and
 * reload. Other distribution goods show a reused ColorBtnsDialog whose next button continues
 * through ColorDialogCallback to sharing. Spread-type distribution goods either get an own-goods
 * notice, switch to sell type 1 and reload, or go to MasterRequiredRunnable.
 */
package com.hs.yjseller.module.fightgroup.activity;

import android.view.View;

import com.hs.yjseller.CheckLoginTool;
import com.hs.yjseller.application.VkerApplication;
import com.hs.yjseller.entities.Shop.ShopRelations;
import com.hs.yjseller.istatistics.IStatistics;
import com.hs.yjseller.view.ColorBtnsDialog;

class BuySellClickListener implements View.OnClickListener {

    /**
     * Activity whose fields every branch reads and writes; ColorDialogCallback,
     * OwnGoodsDialogRunnable and MasterRequiredRunnable reach the activity through this field.
     */
    final BaseGoodsDetActivityOld activity;

    BuySellClickListener(BaseGoodsDetActivityOld baseGoodsDetActivityOld) {
        this.activity = baseGoodsDetActivityOld;
    }

    @Override
    public void onClick(View v) {
        // curProductDetail must be set before a tap. The sell-type test comes first, so a product
        // that passes both checks takes this branch.
        if (this.activity.curProductDetail.isSellTypeDistribution()) {
            if (this.activity.curProductDetail.isSpreadTypeDirect()) {
                // The tap is logged before the switch. Sell type 2 is written to the segue goods
                // and to activity.sellType, and both happen before refreshInfoFromServer is
                // called.
                IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "tobuy", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
                ((BaseGoodsDetActivityOld) this.activity).segue.getGoods().setSellType(2);
                this.activity.sellType = 2;
                this.activity.refreshInfoFromServer();
            } else {
                // The dialog is built once and kept on the activity; initText and show run again
                // on every later tap.
                if (this.activity.colorBtnsDialog == null) {
                    this.activity.colorBtnsDialog = new ColorBtnsDialog(this.activity, new ColorDialogCallback(this));
                }
                this.activity.colorBtnsDialog.initText(null, "萌主，该商品需要分享出去进行购买哦~", "知道了", "立即分享").show();
            }
        } else if (this.activity.curProductDetail.isSpreadTypeDistribution()) {
            // Master distribution goods that belong to the viewer's shop relations get only a
            // notice, and no sell type changes.
            if (this.activity.curProductDetail.isMasterDistributionGoods() && this.activity.curProductDetail.isMineGoods(this.activity.shopRelations)) {
                CheckLoginTool.startActivity(this.activity, new OwnGoodsDialogRunnable(this));
            } else if (!this.activity.curProductDetail.isSelfGoods() || this.activity.shopRelations == ShopRelations.MASTER) {
                ((BaseGoodsDetActivityOld) this.activity).segue.getGoods().setSellType(1);
                // Reached when the goods are not self goods, or when shopRelations is MASTER.
                this.activity.sellType = 1;
                // When pintuan detail is loaded, the topic is cleared on both the segue goods
                // (null) and the activity ("") before the reload.
                if (this.activity.pintuanProductDetail != null) {
                    ((BaseGoodsDetActivityOld) this.activity).segue.getGoods().setTopic(null);
                    this.activity.topic = "";
                }
                IStatistics.getInstance(this.activity).pageStatisticWithSegue(VkerApplication.getInstance().getPageName(), "tosell", "tap", ((BaseGoodsDetActivityOld) this.activity).segue);
                this.activity.refreshInfoFromServer();
            } else {
                // Self goods viewed without a MASTER relation end here.
                CheckLoginTool.startActivity(this.activity, new MasterRequiredRunnable(this));
            }
        }
    }
}
