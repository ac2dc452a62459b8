package com.hs.yjseller.entities.Model;

import com.hs.yjseller.entities.BaseEntities;

public class GoodsListInfo extends BaseEntities {
}
