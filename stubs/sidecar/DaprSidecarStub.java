/*
 * 替身（stand-in）：代替 Dapr sidecar（daprd）及其后的 org、dictionary、mysql 三个应用，它们在此处无法获得。
 * 按 Dapr HTTP 服务调用（POST /v1.0/invoke/{appId}/method/{method}）应答，结果由同目录 data.json 的样例数据和请求计算得出。
 * 测试在进程内启动它；手动运行见 README。
 */
package sidecar;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

public class DaprSidecarStub {

  private static final ObjectMapper MAPPER = new ObjectMapper();

  /**
   * 直辖市的省级代码
   */
  private static final Set<String> DIRECTLY_GOVERNED = Set.of("11", "12", "31", "50");

  private final JsonNode data;

  private DaprSidecarStub(JsonNode data) {
    this.data = data;
  }

  /**
   * 在本机端口上启动，端口为0时取空闲端口
   */
  public static HttpServer start(int port) throws IOException {
    DaprSidecarStub stub = new DaprSidecarStub(MAPPER.readTree(new File("stubs/sidecar/data.json")));
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/v1.0/invoke/", stub::handle);
    server.start();
    return server;
  }

  public static void main(String[] args) throws IOException {
    HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 3500);
    System.out.println("Dapr sidecar stand-in on port " + server.getAddress().getPort());
  }

  private void handle(HttpExchange exchange) throws IOException {
    // /v1.0/invoke/{appId}/method/{method}
    String[] path = exchange.getRequestURI().getPath().split("/", 6);
    String app = path[3];
    String method = path.length > 5 ? path[5] : "";
    JsonNode req = MAPPER.readTree(exchange.getRequestBody());
    ObjectNode answer = MAPPER.createObjectNode().put("status", 0).put("message", "success");
    switch (app + "/" + method) {
      case "org-service/get" -> answer.set("data", org(req.path("id").asLong()));
      case "dictionary-service/filingPlatformList" ->
          answer.set("data", data.path("dictionary").get(req.path("typeCode").asText()));
      case "mysql-service/listAreaCount" -> answer.set("data", listAreaCount(req));
      case "mysql-service/listVehicles" -> answer.set("data", listVehicles(req));
      default -> answer.put("status", 404).put("message", "app " + app + " has no method " + method);
    }
    byte[] body = MAPPER.writeValueAsBytes(answer);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    // Every reply goes out as HTTP 200, with failures shown only in the body status. A real Dapr
    // sidecar answers an app id it cannot resolve with an HTTP error status instead, so only
    // body-level failures are exercised here.
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }

  private JsonNode org(long id) {
    for (JsonNode org : data.path("orgs")) {
      if (org.path("id").asLong() == id) {
        return org;
      }
    }
    return null;
  }

  /**
   * 按机构（orgPath优先，否则orgId）和车型过滤，按id排序
   */
  private List<JsonNode> vehicles(JsonNode req) {
    String orgPath = req.path("orgPath").textValue();
    return StreamSupport.stream(data.path("vehicles").spliterator(), false)
        .filter(v -> orgPath != null
            ? org(v.path("orgId").asLong()).path("orgPath").asText().startsWith(orgPath)
            : !req.hasNonNull("orgId") || v.path("orgId").asLong() == req.path("orgId").asLong())
        .filter(v -> !req.hasNonNull("vehicleModelId")
            || v.path("vehicleModelId").asLong() == req.path("vehicleModelId").asLong())
        .sorted(Comparator.comparingLong(v -> v.path("id").asLong()))
        .collect(Collectors.toList());
  }

  /**
   * 上级层级为空时按省统计，1时统计该省的市，2时统计该市的区县
   */
  private ArrayNode listAreaCount(JsonNode req) {
    int level = req.path("parentAreaLevel").asInt();
    String parentPrefix = req.path("parentAreaCode").asText("").substring(0, level * 2);
    Map<String, Long> counts = vehicles(req).stream()
        .map(v -> v.path("areaCode").asText())
        .filter(code -> code.startsWith(parentPrefix))
        .collect(Collectors.groupingBy(code -> (code.substring(0, level * 2 + 2) + "0000").substring(0, 6),
            TreeMap::new, Collectors.counting()));
    ArrayNode rows = MAPPER.createArrayNode();
    counts.forEach((code, count) -> {
      ObjectNode row = rows.addObject().put("areaCode", code)
          .put("areaName", data.path("areas").path(code).asText()).put("count", count);
      if (level == 0 && DIRECTLY_GOVERNED.contains(code.substring(0, 2))) {
        row.put("directlyGov", true).put("directlyCityAreaCode", code.substring(0, 2) + "0100");
      }
    });
    return rows;
  }

  private ObjectNode listVehicles(JsonNode req) {
    List<JsonNode> vehicles = vehicles(req);
    int pageNum = req.path("pageNum").asInt(1);
    int pageSize = req.path("pageSize").asInt(10);
    ObjectNode page = MAPPER.createObjectNode().put("total", vehicles.size());
    ArrayNode list = page.putArray("list");
    vehicles.stream().skip((long) (pageNum - 1) * pageSize).limit(pageSize)
        .forEach(v -> list.add(((ObjectNode) v.deepCopy()).retain("id", "plateNo", "longitude", "latitude")));
    return page;
  }
}
