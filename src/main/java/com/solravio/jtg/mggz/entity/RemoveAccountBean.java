package com.solravio.jtg.mggz.entity;

public class RemoveAccountBean {
}
