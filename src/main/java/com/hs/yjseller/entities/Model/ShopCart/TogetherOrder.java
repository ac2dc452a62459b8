package com.hs.yjseller.entities.Model.ShopCart;

import com.hs.yjseller.entities.BaseEntities;

public class TogetherOrder extends BaseEntities {
}
