package uml.tech.bigdata.vehicledistribution;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.common.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;

import io.dapr.utils.TypeRef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import sidecar.DaprSidecarStub;
import uml.tech.bigdata.vehicledistribution.config.BizException;
import uml.tech.bigdata.vehicledistribution.config.IInvokeClient;
import uml.tech.bigdata.vehicledistribution.pojo.request.OrgReq;
import uml.tech.bigdata.vehicledistribution.pojo.result.OrgResult;
import uml.tech.bigdata.vehicledistribution.pojo.result.Result;
import uml.tech.bigdata.vehicledistribution.service.IDictionaryService;

/**
 * 经 controller -> service -> InvokeClientImpl -> DaprClient -> HTTP -> sidecar 替身 的完整调用
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class VehicleDistributionApplicationTests {

  private static HttpServer sidecar;

  @Autowired
  private TestRestTemplate rest;

  @Autowired
  private IDictionaryService dictionaryService;

  @Autowired
  private IInvokeClient invokeClient;

  @BeforeAll
  static void startSidecar() throws IOException {
    sidecar = DaprSidecarStub.start(0);
    // Port 0 lets the OS choose a free port; that port is published as dapr.http.port so the app's
    // Dapr client calls the stub.
    System.setProperty("dapr.http.port", String.valueOf(sidecar.getAddress().getPort()));
  }

  @AfterAll
  static void stopSidecar() {
    sidecar.stop(0);
  }

  /**
   * 进程内调用时 InvokeClientImpl 取当前请求的请求头
   */
  @BeforeEach
  void bindRequest() {
    MockHttpServletRequest request = new MockHttpServletRequest();
    request.addHeader("user-id", "1");
    RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
  }

  @AfterEach
  void resetRequest() {
    // Clears the thread-bound request so a header set for one test cannot leak into the next test
    // run on the same thread.
    RequestContextHolder.resetRequestAttributes();
  }

  @Test
  void listCountGivesProvincesWithCitiesOrDistrictsFilteredByOrgSubtree() {
    // An empty JSON object applies no filter: every province is listed, each with its lower level
    // nested under children.
    JsonNode all = post("/area/listCount", "{}");
    assertEquals(0, all.path("status").asInt());
    assertEquals("110000=3(110101=1 110105=2) 310000=1(310104=1) 440000=3(440100=2 440300=1)",
        tree(all.path("data")));
    assertEquals("北京市", all.path("data").get(0).path("areaName").asText());

    // orgId 2 with cascade and vehicle model 1 narrows the counts; for example, 440000 drops from
    // 3 to 2 and loses 440300.
    JsonNode subtree = post("/area/listCount", "{\"orgId\":2,\"cascade\":true,\"vehicleModelId\":1}");
    assertEquals("110000=1(110101=1) 310000=1(310104=1) 440000=2(440100=2)", tree(subtree.path("data")));
  }

  @Test
  void listVehiclesGivesOnePageAndTheTotal() {
    // Page 2 of size 2 skips the first two of the five matching vehicles in id order and returns
    // the next two.
    JsonNode page = post("/area/listVehicles", "{\"orgId\":2,\"cascade\":true,\"pageNum\":2,\"pageSize\":2}");
    assertEquals(5, page.path("data").path("total").asInt());
    List<String> plates = new ArrayList<>();
    page.path("data").path("list").forEach(vehicle -> plates.add(vehicle.path("plateNo").asText()));
    assertEquals(List.of("粤A20001", "粤A20002"), plates);
  }

  @Test
  void indexServesTheDebugPage() {
    ResponseEntity<String> page = rest.getForEntity("/", String.class);
    assertEquals(200, page.getStatusCodeValue());
    assertTrue(page.getBody().contains("/area/listVehicles"));
  }

  @Test
  void listFilingPlatformGivesTheDictionaryEntries() {
    // Called on the service bean directly rather than over HTTP, so the headers come from the
    // request bound in bindRequest.
    String platforms = dictionaryService.listFilingPlatform().stream()
        .map(platform -> platform.getCode() + ":" + platform.getLabel())
        .collect(Collectors.joining(","));
    assertEquals("1:监管平台,2:企业平台", platforms);
  }

  @Test
  void invokeClientTypeRefAndAsyncFormsReachTheOrgApp() {
    OrgReq orgReq = new OrgReq();
    orgReq.setId(3L);
    // TypeRef wraps a Guava TypeToken so the generic Result<OrgResult> survives erasure and
    // orgPath is read as a typed field.
    Result<OrgResult> typed = invokeClient.syncInvoke("org-service", "get", orgReq,
        TypeRef.get(new TypeToken<Result<OrgResult>>() {
        }.getType()));
    assertEquals("/1/2/3/", typed.getData().getOrgPath());

    // The async form returns a Mono, which is blocked here; with no result type given, data comes
    // back as a plain map.
    Result<Map<String, Object>> async = invokeClient.<Map<String, Object>>asyncInvokeNoResult(
        "org-service", "get", orgReq).block();
    assertEquals(0, async.getStatus());
    assertEquals("/1/2/3/", async.getData().get("orgPath"));
  }

  @Test
  void errorRepliesForEmptyBodyAndUnreachableSidecar() throws IOException {
    // An empty body is rejected with status 1 before any downstream call.
    JsonNode empty = post("/area/listCount", "");
    assertEquals(1, empty.path("status").asInt());
    assertEquals("请求参数不能为空", empty.path("message").asText());

    int port = sidecar.getAddress().getPort();
    // Stopping the stub makes the sidecar unreachable, which the app reports as status 503 with
    // the connection error text.
    sidecar.stop(0);
    try {
      JsonNode unreachable = post("/area/listCount", "{}");
      assertEquals(503, unreachable.path("status").asInt());
      assertTrue(unreachable.path("message").asText().contains("Failed to connect"));
    } finally {
      // Restarted on the same port in finally, because the app keeps using the port published in
      // startSidecar and later tests need that port.
      sidecar = DaprSidecarStub.start(port);
    }
  }

  @Test
  void failingDownstreamAnswerBecomesBizException() {
    // The stub answers an unknown method with status 404 in the body, and syncInvoke turns that
    // failed answer into a BizException carrying the same code and message.
    BizException failed = assertThrows(BizException.class,
        () -> invokeClient.syncInvoke("org-service", "remove", new OrgReq(), OrgResult.class));
    assertEquals(404, failed.getErrorCode());
    assertEquals("app org-service has no method remove", failed.getErrorMsg());
  }

  private JsonNode post(String url, String body) {
    HttpHeaders headers = new HttpHeaders();
    headers.setContentType(MediaType.APPLICATION_JSON);
    headers.set("user-id", "1");
    // role-ids is sent as JSON array text.
    headers.set("role-ids", "[1,2]");
    return rest.postForObject(url, new HttpEntity<>(body, headers), JsonNode.class);
  }

  /**
   * 区域树写成 "代码=数量(下级...)"，便于比较
   */
  private static String tree(JsonNode rows) {
    List<String> parts = new ArrayList<>();
    for (JsonNode row : rows) {
      // Recurses only when children is an array, so a row without children adds no brackets; a
      // province with two cities gives 110000=3(110101=1 110105=2).
      String children = row.path("children").isArray() ? "(" + tree(row.path("children")) + ")" : "";
      parts.add(row.path("areaCode").asText() + "=" + row.path("count").asLong() + children);
    }
    return String.join(" ", parts);
  }
}
