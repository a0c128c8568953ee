package com.example.ninerecovery.model;

/**
 * 分类商品bean（HomeFragment2 只声明了该类型的字段）
 */
public class ProductTypeGoodsBean {
}
