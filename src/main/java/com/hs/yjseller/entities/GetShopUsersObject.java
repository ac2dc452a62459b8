package com.hs.yjseller.entities;

public class GetShopUsersObject extends BaseEntities {
}
