/*
 * Holds the click actions of a home-screen tab. One opens the wholesale screen, one opens the
 * college screen, and one builds a fixed sample product and submits it through
 * TestRestUsage.testAdd. DiscoverFragment_ attaches these actions to views and calls init after
 * the views are bound.
 */
package com.hs.yjseller.home;

import com.hs.yjseller.college.CollegeMainActivity_;
import com.hs.yjseller.entities.MarketProduct;
import com.hs.yjseller.entities.ProductSku;
import com.hs.yjseller.httpclient.IJsonHttpResponseHandler;
import com.hs.yjseller.httpclient.TestRestUsage;
import com.hs.yjseller.wholesale.WholesaleMainActivity_;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends AbsHomeFragment{

	/**
	 * Created once per fragment and passed to every goods() request, so each reply is handled with
	 * this fragment.
	 */
	private IJsonHttpResponseHandler httpResponseHandler = new JsonResponseHandler(this);
	
	void market(){
		WholesaleMainActivity_.intent(this).start();
	}

	void college(){
		 CollegeMainActivity_.intent(getActivity()).start();
	}
	
	void goods(){
		MarketProduct product=new MarketProduct();
		product.setTitle("title");
		product.setShop_id("111");
		List<String> image=new ArrayList<>();
		image.add("http://www.baidu.com/img/bdlogo.png");
		image.add("http://www.baidu.com/img/bdlogo.png");
		image.add("http://www.baidu.com/img/bdlogo.png");
		image.add("http://www.baidu.com/img/bdlogo.png");
		List<ProductSku> skus=new ArrayList<ProductSku>();
		ProductSku sku=new ProductSku();
		sku.setSku_num("100");
		sku.setSale_price("2231");
		sku.setSku_name("name");
		skus.add(sku);
		// The same sku instance is added three times, so the list holds three references to one
		// object, and a change to one entry shows in all three.
		skus.add(sku);
		skus.add(sku);
		product.setSku(skus);
		TestRestUsage.testAdd(getActivity(),product,httpResponseHandler);
	}

	/**
	 * Runs after initUI each time DiscoverFragment_.onViewChanged fires; it has no body.
	 */
	void init(){
		
	}
}
