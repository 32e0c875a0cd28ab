/*
 * Fetches filing platform entries by sending a dictionary request with a fixed type code to the
 * configured dictionary app and method, then reads the reply as a list of DictionaryResult.
 */
package uml.tech.bigdata.vehicledistribution.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.bigdata.vehicledistribution.config.IInvokeClient;
import uml.tech.bigdata.vehicledistribution.pojo.param.DictionaryReq;
import uml.tech.bigdata.vehicledistribution.pojo.result.DictionaryResult;
import uml.tech.bigdata.vehicledistribution.service.IDictionaryService;

@Service
public class DictionaryServiceImpl implements IDictionaryService {

  IInvokeClient invokeClient;

  @Value("${service.app.dictionary.id}")
  private String appId;

  @Value("${service.app.dictionary.method.filingPlatformList}")
  private String methodList;

  public DictionaryServiceImpl(IInvokeClient invokeClient) {
    this.invokeClient = invokeClient;
  }

  @Override
  public List<DictionaryResult> listFilingPlatform() {
    // The type code is fixed, so every call asks for the filing_platform category.
    String code = "filing_platform";
    DictionaryReq dictionaryReq = new DictionaryReq();
    dictionaryReq.setTypeCode(code);
    // TypeReference keeps the generic List element type for deserialization.
    return invokeClient.syncInvokeList(appId, methodList, dictionaryReq,
        new TypeReference<List<DictionaryResult>>() {
        });
  }

}
