package com.example.ninerecovery.model;

/**
 * 商品bean
 */
public class ProductBean {
}
