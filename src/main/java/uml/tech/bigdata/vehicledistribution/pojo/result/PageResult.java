/*
 * One page of results. list holds only this page's items while total counts all matches, so total
 * can exceed the list size (five matches, two per page).
 */
package uml.tech.bigdata.vehicledistribution.pojo.result;

import java.util.List;

/**
 * 分页结果：总数及当前页数据
 */
public class PageResult<T> {

  private Long total;

  private List<T> list;

  public Long getTotal() {
    return total;
  }

  public void setTotal(Long total) {
    this.total = total;
  }

  public List<T> getList() {
    return list;
  }

  public void setList(List<T> list) {
    this.list = list;
  }
}
