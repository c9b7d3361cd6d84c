/*
 * Tracks a current and an end page number for paging; the no-argument constructor sets both to 1,
 * so a new Page already reports the end page.
 */
package com.lorvalor.audit.model;

/**
 * 分页信息
 */

public class Page {
	// 当前页
	private int mCurrentPage;
	// 结束页
	private int mEndPage;

	public Page() {
		this(1, 1);
	}

	public Page(int currentPage, int endPage) {
		mCurrentPage = currentPage;
		mEndPage = endPage;
	}

	public int getCurrentPage() {
		return mCurrentPage;
	}

	public void setCurrentPage(int mCurrentPage) {
		this.mCurrentPage = mCurrentPage;
	}

	public void setPage(int currentPage, int endPage) {
		this.mCurrentPage = currentPage;
		this.mEndPage = endPage;
	}

	public int getEndPage() {
		return mEndPage;
	}

	public void setEndPage(int mEndPage) {
		this.mEndPage = mEndPage;
	}

	/**
	 * 是否是尾页
	 * @return
	 */
	public boolean isEndPage() {
		// Also true once current passes end: current 3, end 3 gives true; current 2, end 3 gives
		// false.
		if (mCurrentPage >= mEndPage) {
			return true;
		} else {
			return false;
		}
	}
}
