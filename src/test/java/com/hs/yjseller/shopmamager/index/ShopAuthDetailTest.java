/*
 * Builds the certification detail screen through its generated intent builder, with a shop name
 * and a response that holds a company name. The test then checks that both values appear in their
 * text views.
 */
package com.hs.yjseller.shopmamager.index;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.hs.yjseller.AppTestBase;
import com.hs.yjseller.R;
import com.hs.yjseller.entities.resp.AidShopAuthDetailResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The shop's certification detail, opened through its builder, shows the company and the shop it was given. */
public class ShopAuthDetailTest extends AppTestBase {

    @Test
    public void openedThroughItsBuilderItShowsTheCompanyAndShop() {
        AidShopAuthDetailResp detail = new AidShopAuthDetailResp();
        detail.setCompany_name("杭州测试贸易有限公司");
        // setup() runs the activity through its creation and resume, so the extras from the
        // builder are bound before the views are read.
        Activity page = Robolectric.buildActivity(ShopAuthDetailActivity_.class, ShopAuthDetailActivity_.intent(RuntimeEnvironment.getApplication()).shopName("测试小店").authDetailResp(detail).get()).setup().get();
        assertEquals("杭州测试贸易有限公司", ((TextView) page.findViewById(R.id.companyNameTxt)).getText().toString());
        assertEquals("测试小店", ((TextView) page.findViewById(R.id.supplierShopName)).getText().toString());
    }
}
