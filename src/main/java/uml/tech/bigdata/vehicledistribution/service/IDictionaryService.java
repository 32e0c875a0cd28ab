/*
 * Contract for fetching the filing platform entries held by a dictionary service.
 */
package uml.tech.bigdata.vehicledistribution.service;

import java.util.List;

import uml.tech.bigdata.vehicledistribution.pojo.result.DictionaryResult;

public interface IDictionaryService {

  /**
   * 获取监管平台列表
   */
  List<DictionaryResult> listFilingPlatform();

}
