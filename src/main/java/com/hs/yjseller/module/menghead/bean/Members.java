package com.hs.yjseller.module.menghead.bean;

import com.hs.yjseller.entities.BaseEntities;

public class Members extends BaseEntities {
}
