package com.hs.yjseller.entities;

public class SlidePullObject extends BaseEntities {
}
