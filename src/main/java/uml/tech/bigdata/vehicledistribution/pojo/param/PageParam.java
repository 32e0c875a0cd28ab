/*
 * Page number and page size for paged queries, boxed so that values not sent stay null; no
 * defaults or range checks are applied here.
 */
package uml.tech.bigdata.vehicledistribution.pojo.param;

/**
 * 分页参数
 */
public class PageParam {

  private Integer pageNum;

  private Integer pageSize;

  public Integer getPageNum() {
    return pageNum;
  }

  public void setPageNum(Integer pageNum) {
    this.pageNum = pageNum;
  }

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }
}
