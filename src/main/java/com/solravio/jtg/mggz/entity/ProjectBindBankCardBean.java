/*
 * Holds one binding between a bank card id, a project id and name, and a worker id as four plain
 * strings, each null until its setter runs. The class has no logic and does not implement
 * Serializable.
 */
package com.solravio.jtg.mggz.entity;

public class ProjectBindBankCardBean {
	public String getBankJid() {
		return bankJid;
	}

	public String getProjectJid() {
		return projectJid;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getWorkerJid() {
		return workerJid;
	}

	public void setBankJid(String bankJid) {
		this.bankJid = bankJid;
	}

	public void setProjectJid(String projectJid) {
		this.projectJid = projectJid;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public void setWorkerJid(String workerJid) {
		this.workerJid = workerJid;
	}

	/**
	 * 银行卡id
	 */
	private String bankJid;
	/**
	 * 绑定的项目id
	 */
	private String projectJid;
	/**
	 * 项目名称
	 */
	private String projectName;
	/**
	 * 工人id
	 */
	private String workerJid;
}
