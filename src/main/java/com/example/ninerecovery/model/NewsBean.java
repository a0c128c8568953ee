package com.example.ninerecovery.model;

/**
 *
 * 新闻bean实体类
 */
public class NewsBean {
}
