package com.example.ninerecovery.model;

/**
 *
 * 评论bean实体类
 */
public class CommentBean {
}
