package com.hs.yjseller.entities;

public class ResGoodsPromotionObject extends BaseEntities {
}
