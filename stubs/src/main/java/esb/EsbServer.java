/*
 * Stand-in for the ESB that the services post to, which cannot be had here. It serves one path per
 * URL property on 127.0.0.1, unwraps the {"hsn","businessCode","data"} envelope, refuses an unknown
 * hsn, and computes each answer from the request and its catalogue (esb-catalogue.json); orders,
 * after-sale services, sub-accounts and deleted messages live in memory.
 * Run: java -cp <stubs jar + fastjson> esb.EsbServer [port]   (default port 18090)
 */
package esb;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EsbServer {

    /** A refusal of the ESB: answered as success:false with this message. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    private final JSONObject catalogue;
    private final JSONObject products;
    private final JSONArray messages;
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final Map<Integer, JSONObject> services = new LinkedHashMap<>();
    private final Map<String, JSONObject> subAccounts = new LinkedHashMap<>();
    private long nextOrderId = 80000001L;
    private int nextServiceId = 1;
    private int nextSubAcct = 2;
    private long nextSeqNo = 1;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public EsbServer() throws IOException {
        try (InputStream in = EsbServer.class.getResourceAsStream("/esb-catalogue.json")) {
            catalogue = JSON.parseObject(new String(readAll(in), StandardCharsets.UTF_8));
        }
        products = catalogue.getJSONObject("products");
        messages = catalogue.getJSONArray("messages");
        for (Object account : catalogue.getJSONArray("subAccounts")) {
            JSONObject copy = (JSONObject) ((JSONObject) account).clone();
            subAccounts.put(copy.getString("subAcctNo"), copy);
        }
    }

    public static void main(String[] args) throws IOException {
        new EsbServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 18090);
    }

    public void start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject(true);
        try {
            JSONObject request = JSON.parseObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (!catalogue.getJSONArray("hsn").contains(request.getString("hsn"))) {
                throw new Refused("未知的接入编号hsn:" + request.getString("hsn"));
            }
            Object data = request.get("data");
            Object result;
            synchronized (this) {
                result = answer(exchange.getRequestURI().getPath().substring(1), data instanceof JSONObject ? (JSONObject) data : new JSONObject());
            }
            answer.put("success", true);
            answer.put("resultCode", result == null ? "0010" : "0000");
            answer.put("resultMessage", result == null ? "无数据" : "成功");
            answer.put("result", result);
        } catch (RuntimeException e) {
            answer.put("success", false);
            answer.put("resultCode", "1001");
            answer.put("resultMessage", e instanceof Refused ? e.getMessage() : "请求报文错误:" + e);
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Computes the result of one path; null means "no data" (resultCode 0010). */
    Object answer(String path, JSONObject data) {
        switch (path) {
            case "ESB_CHECK_URL":
                return each(data.getJSONArray("skuIds"), p -> pick(p, "skuId:sku", "name", "saleState"));
            case "ESB_DELETE_MSG_URL":
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.getJSONObject(i).getString("id").equals(data.getString("id"))) {
                        messages.remove(i);
                        return true;
                    }
                }
                throw new Refused("消息不存在:" + data.getString("id"));
            case "ESB_QRY_MSG_URL": {
                JSONArray found = new JSONArray();
                for (Object message : messages) {
                    if (((JSONObject) message).getInteger("type").equals(data.getInteger("type"))) {
                        found.add(message);
                    }
                }
                return found;
            }
            case "ESB_QRY_AREA_LIMIT_URL":
                return each(data.getJSONArray("skuIds"), p -> {
                    JSONObject limit = pick(p, "skuId:sku");
                    limit.put("isAreaRestrict", !p.getJSONArray("saleAreas").contains(data.getInteger("province")));
                    return limit;
                });
            case "ESB_QRY_SKU_DETAIL_URL": {
                JSONObject detail = (JSONObject) product(data.getString("sku")).clone();
                for (String inner : new String[] {"price", "ecPrice", "stock", "warehouse", "deliveryDays", "saleAreas", "gifts",
                        "yanbao", "images", "install", "customerExpects", "wareReturns", "saleState"}) {
                    detail.remove(inner);
                }
                return detail;
            }
            case "ESB_QRY_SKU_PRICE_URL":
                return each(data.getJSONArray("sku"), p -> pick(p, "skuId:sku", "price", "ecPrice"));
            case "ESB_QRY_SKU_PROMISE_TIPS": {
                JSONObject p = product(data.getString("skuId"));
                if (data.getIntValue("num") > p.getIntValue("stock")) {
                    return "无货，到货后发货";
                }
                return "现货，预计" + deliveryDate(p, data).format(DateTimeFormatter.ISO_LOCAL_DATE) + "送达";
            }
            case "ESB_QRY_SKU_GIFT_URL": {
                JSONArray gifts = product(data.getString("skuId")).getJSONArray("gifts");
                if (gifts.isEmpty()) {
                    return null;
                }
                JSONObject result = new JSONObject();
                result.put("gifts", gifts);
                return result;
            }
            case "ESB_QRY_SKU_IMG_URL":
                return each(data.getJSONArray("sku"), p -> pick(p, "skuId:sku", "images"));
            case "ESB_QRY_SKU_STOCK_URL": {
                JSONArray stocks = new JSONArray();
                for (Object item : data.getJSONArray("skuNums")) {
                    JSONObject skuNum = (JSONObject) item;
                    JSONObject p = product(skuNum.getString("skuId"));
                    boolean inStock = skuNum.getIntValue("num") <= p.getIntValue("stock");
                    JSONObject stock = pick(p, "skuId:sku");
                    stock.put("areaId", data.getString("area"));
                    stock.put("stockStateId", inStock ? 33 : 34);
                    stock.put("stockStateDesc", inStock ? "有货" : "无货");
                    stock.put("remainNum", p.getIntValue("stock"));
                    stocks.add(stock);
                }
                return stocks;
            }
            case "ESB_QRY_SKU_YANBAO_URL": {
                JSONArray yanbaos = new JSONArray();
                for (Object sku : data.getJSONArray("skuIds")) {
                    JSONObject p = product(String.valueOf(sku));
                    if (!p.getJSONArray("yanbao").isEmpty()) {
                        JSONObject yanbao = pick(p, "skuId:sku");
                        yanbao.put("yanBao", JSON.parse(p.getJSONArray("yanbao").toJSONString()));
                        yanbaos.add(yanbao);
                    }
                }
                return yanbaos;
            }
            case "ESB_QRY_SKU_STATE_URL":
                return each(data.getJSONArray("sku"), p -> pick(p, "sku", "state"));
            case "ESB_SUBMIT_ORDER_URL":
                return submitOrder(data);
            case "ESB_CONFIRM_ORDER_URL": {
                JSONObject order = order(data.getString("jdOrderId"));
                if (order.getIntValue("orderState") == 0) {
                    throw new Refused("订单已取消，不能确认");
                }
                setStates(order, "submitState", 1);
                track(order, "订单已确认");
                return true;
            }
            case "ESB_CANCEL_ORDER_URL": {
                JSONObject order = order(data.getString("jdOrderId"));
                if (order.getIntValue("submitState") == 1) {
                    throw new Refused("订单已确认，不能取消");
                }
                setStates(order, "orderState", 0);
                track(order, "订单已取消");
                return true;
            }
            case "ESB_QRY_ORDER_URL": {
                JSONObject order = order(data.getString("jdOrderId"));
                if (!order.containsKey("cOrder")) {
                    return pick(order, "jdOrderId", "orderState", "submitState", "orderPrice", "freight");
                }
                JSONObject split = new JSONObject(true);
                split.put("pOrder", pick(order, "jdOrderId", "orderPrice", "freight"));
                split.put("cOrder", order.getJSONArray("cOrder"));
                return split;
            }
            case "ESB_QRY_ORDER_TRACK_URL": {
                JSONObject order = order(data.getString("jdOrderId"));
                JSONObject tracks = new JSONObject(true);
                tracks.put("jdOrderId", order.getString("jdOrderId"));
                tracks.put("orderTrack", order.getJSONArray("orderTrack"));
                return tracks;
            }
            case "ESB_QRY_TRANS_FEE_URL":
                return freight(data, skuNums(data));
            case "ESB_QRY_PROMISE_CALENDAR_URL":
                return promiseCalendar(data, skuNums(data));
            case "ESB_AVAILABLE_NUMBER_COMP_URL":
                return available(order(data.getString("jdOrderId")), data.getString("skuId"));
            case "ESB_CUSTOMER_ECPECT_COMP_URL":
                return codes(data, "customerExpects", "customerExpect");
            case "ESB_WARERETURN_JD_COMP_URL":
                return codes(data, "wareReturns", "wareReturn");
            case "ESB_AFS_APPLY_URL":
                return applyAfs(data);
            case "ESB_GET_SERVICE_LIST_PAGE_URL": {
                String jdOrderId = order(data.getString("jdOrderId")).getString("jdOrderId");
                List<JSONObject> ofOrder = new ArrayList<>();
                for (JSONObject service : services.values()) {
                    if (service.getString("jdOrderId").equals(jdOrderId)) {
                        ofOrder.add(service);
                    }
                }
                int pageIndex = data.getIntValue("pageIndex");
                int pageSize = data.getIntValue("pageSize");
                if (pageIndex < 1 || pageSize < 1) {
                    throw new Refused("页码和每页条数须大于0");
                }
                int from = Math.min((pageIndex - 1) * pageSize, ofOrder.size());
                JSONObject page = new JSONObject(true);
                page.put("totalNum", ofOrder.size());
                page.put("pageIndex", pageIndex);
                page.put("serviceInfoList", ofOrder.subList(from, Math.min(from + pageSize, ofOrder.size())));
                return page;
            }
            case "ESB_GET_SERVICE_DETAIL_URL": {
                JSONObject service = services.get(data.getInteger("afsServiceId"));
                if (service == null) {
                    throw new Refused("服务单不存在:" + data.getInteger("afsServiceId"));
                }
                return service;
            }
            case "ESB_MANAGE_SUB_ACCT_URL":
                return manageSubAcct(data);
            case "ESB_TRANSFER_SUB_ACCT_URL": {
                JSONObject out = subAccount(data.getString("outSubAcctNo"));
                JSONObject in = subAccount(data.getString("inSubAcctNo"));
                BigDecimal amount = data.getBigDecimal("tranAmount");
                if (amount == null || amount.signum() <= 0) {
                    throw new Refused("转账金额须大于0");
                }
                if (amount.compareTo(out.getBigDecimal("balance")) > 0) {
                    throw new Refused("余额不足");
                }
                out.put("balance", out.getBigDecimal("balance").subtract(amount));
                in.put("balance", in.getBigDecimal("balance").add(amount));
                JSONObject transfer = new JSONObject(true);
                transfer.put("frontSeqNo", String.format("SEQ%08d", nextSeqNo++));
                transfer.put("outBalance", out.getBigDecimal("balance"));
                return transfer;
            }
            default:
                throw new Refused("未知的服务:" + path);
        }
    }

    private interface ProductMapper {
        JSONObject map(JSONObject product);
    }

    private JSONArray each(JSONArray skus, ProductMapper mapper) {
        JSONArray result = new JSONArray();
        for (Object sku : skus) {
            if (products.containsKey(String.valueOf(sku))) {
                result.add(mapper.map(products.getJSONObject(String.valueOf(sku))));
            }
        }
        return result;
    }

    /** Copies the named fields; "to:from" copies field from under the name to. */
    private static JSONObject pick(JSONObject source, String... names) {
        JSONObject picked = new JSONObject(true);
        for (String name : names) {
            String[] toFrom = name.split(":");
            picked.put(toFrom[0], source.get(toFrom[toFrom.length - 1]));
        }
        return picked;
    }

    private JSONObject product(String sku) {
        JSONObject product = products.getJSONObject(sku);
        if (product == null) {
            throw new Refused("商品不存在:" + sku);
        }
        return product;
    }

    private JSONObject order(String jdOrderId) {
        JSONObject order = orders.get(jdOrderId);
        if (order == null) {
            throw new Refused("订单不存在:" + jdOrderId);
        }
        return order;
    }

    private JSONObject subAccount(String subAcctNo) {
        JSONObject account = subAccounts.get(subAcctNo);
        if (account == null) {
            throw new Refused("子账户不存在:" + subAcctNo);
        }
        return account;
    }

    /** The request's sku list as ESB sku id to quantity, each sku known. */
    private Map<String, Integer> skuNums(JSONObject data) {
        Map<String, Integer> skuNums = new LinkedHashMap<>();
        for (Object item : data.getJSONArray("sku")) {
            JSONObject skuNum = (JSONObject) item;
            product(skuNum.getString("skuId"));
            skuNums.merge(skuNum.getString("skuId"), skuNum.getIntValue("num"), Integer::sum);
        }
        if (skuNums.isEmpty()) {
            throw new Refused("商品不能为空");
        }
        return skuNums;
    }

    private BigDecimal price(Map<String, Integer> skuNums) {
        BigDecimal price = BigDecimal.ZERO;
        for (Map.Entry<String, Integer> skuNum : skuNums.entrySet()) {
            price = price.add(products.getJSONObject(skuNum.getKey()).getBigDecimal("price").multiply(BigDecimal.valueOf(skuNum.getValue())));
        }
        return price;
    }

    /** Base freight unless the goods reach freeOver, plus the remote fee for skus sent to a remote province. */
    private JSONObject freight(JSONObject area, Map<String, Integer> skuNums) {
        JSONObject rule = catalogue.getJSONObject("freight");
        BigDecimal base = price(skuNums).compareTo(rule.getBigDecimal("freeOver")) >= 0 ? BigDecimal.ZERO : rule.getBigDecimal("base");
        boolean remote = rule.getJSONArray("remoteProvinces").contains(area.getInteger("province"));
        BigDecimal remoteFee = remote ? rule.getBigDecimal("remoteFee") : BigDecimal.ZERO;
        JSONObject freight = new JSONObject(true);
        freight.put("freight", base.add(remoteFee));
        freight.put("baseFreight", base);
        freight.put("remoteRegionFreight", remoteFee);
        freight.put("remoteSku", remote ? String.join(",", skuNums.keySet()) : "");
        return freight;
    }

    private LocalDate deliveryDate(JSONObject product, JSONObject area) {
        boolean remote = catalogue.getJSONObject("freight").getJSONArray("remoteProvinces").contains(area.getInteger("province"));
        return LocalDate.now().plusDays(product.getIntValue("deliveryDays") + (remote ? 2 : 0));
    }

    /** Seven delivery days from the date by which the slowest sku arrives, each with every time slot. */
    private JSONObject promiseCalendar(JSONObject area, Map<String, Integer> skuNums) {
        LocalDate first = LocalDate.now();
        boolean install = false;
        for (String sku : skuNums.keySet()) {
            LocalDate date = deliveryDate(products.getJSONObject(sku), area);
            first = date.isAfter(first) ? date : first;
            install |= products.getJSONObject(sku).getBooleanValue("install");
        }
        JSONObject promiseTime = catalogue.getJSONObject("promiseTime");
        JSONArray calendarList = new JSONArray();
        JSONArray reservingDates = new JSONArray();
        for (int day = 0; day < 7; day++) {
            LocalDate date = first.plusDays(day);
            JSONObject calendar = new JSONObject(true);
            calendar.put("dateStr", date.format(DateTimeFormatter.ISO_LOCAL_DATE));
            calendar.put("weekString", date.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.CHINA));
            calendar.put("timeRange", new ArrayList<>(promiseTime.keySet()));
            calendarList.add(calendar);
            reservingDates.add(Integer.valueOf(date.format(DateTimeFormatter.BASIC_ISO_DATE)));
        }
        JSONObject calendarListResult = new JSONObject(true);
        calendarListResult.put("resultCode", 0);
        calendarListResult.put("promiseTime", promiseTime);
        calendarListResult.put("calendarList", calendarList);
        JSONObject laCalendarListResult = new JSONObject(true);
        laCalendarListResult.put("resultCode", 0);
        laCalendarListResult.put("supportInstall", install);
        laCalendarListResult.put("supportShip", true);
        laCalendarListResult.put("reservingDateList", reservingDates);
        JSONObject result = new JSONObject(true);
        result.put("calendarListResult", calendarListResult);
        result.put("laCalendarListResult", laCalendarListResult);
        return result;
    }

    /** A new order: refused for an unknown sku or past stock; split into one child per warehouse. */
    private JSONObject submitOrder(JSONObject data) {
        Map<String, Integer> skuNums = skuNums(data);
        Map<String, Map<String, Integer>> byWarehouse = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> skuNum : skuNums.entrySet()) {
            JSONObject p = products.getJSONObject(skuNum.getKey());
            if (skuNum.getValue() < 1 || skuNum.getValue() > p.getIntValue("stock")) {
                throw new Refused("商品" + skuNum.getKey() + "库存不足");
            }
            byWarehouse.computeIfAbsent(p.getString("warehouse"), w -> new LinkedHashMap<>()).put(skuNum.getKey(), skuNum.getValue());
        }
        JSONObject order = newOrder(skuNums, data);
        if (byWarehouse.size() > 1) {
            JSONArray children = new JSONArray();
            for (Map<String, Integer> part : byWarehouse.values()) {
                JSONObject child = pick(newOrder(part, data), "jdOrderId", "orderState", "submitState", "orderPrice", "freight");
                child.put("pOrder", order.getString("jdOrderId"));
                children.add(child);
            }
            order.put("cOrder", children);
        }
        orders.put(order.getString("jdOrderId"), order);
        track(order, "订单已提交，第三方订单号" + data.getString("thirdOrder"));
        return pick(order, "jdOrderId", "orderPrice", "freight");
    }

    private JSONObject newOrder(Map<String, Integer> skuNums, JSONObject area) {
        JSONObject order = new JSONObject(true);
        order.put("jdOrderId", String.valueOf(nextOrderId++));
        order.put("orderState", 1);
        order.put("submitState", 0);
        order.put("orderPrice", price(skuNums));
        order.put("freight", freight(area, skuNums).getBigDecimal("freight"));
        order.put("sku", new LinkedHashMap<>(skuNums));
        order.put("orderTrack", new JSONArray());
        return order;
    }

    private static void setStates(JSONObject order, String state, int value) {
        order.put(state, value);
        if (order.containsKey("cOrder")) {
            for (Object child : order.getJSONArray("cOrder")) {
                ((JSONObject) child).put(state, value);
            }
        }
    }

    private static void track(JSONObject order, String content) {
        JSONObject track = new JSONObject(true);
        track.put("msgTime", LocalDateTime.now().format(TIME));
        track.put("content", content);
        track.put("operator", "系统");
        order.getJSONArray("orderTrack").add(track);
    }

    /** What the order bought of the sku less what its services took. */
    private int available(JSONObject order, String sku) {
        Integer bought = order.getJSONObject("sku").getInteger(sku);
        if (bought == null) {
            throw new Refused("订单" + order.getString("jdOrderId") + "中没有商品" + sku);
        }
        for (JSONObject service : services.values()) {
            if (service.getString("jdOrderId").equals(order.getString("jdOrderId")) && service.getString("skuId").equals(sku)) {
                bought -= service.getIntValue("skuNum");
            }
        }
        return bought;
    }

    private JSONArray codes(JSONObject data, String productField, String names) {
        available(order(data.getString("jdOrderId")), data.getString("skuId"));
        JSONArray codes = new JSONArray();
        for (Object code : product(data.getString("skuId")).getJSONArray(productField)) {
            JSONObject entry = new JSONObject(true);
            entry.put("code", code);
            entry.put("name", catalogue.getJSONObject(names).getString(String.valueOf(code)));
            codes.add(entry);
        }
        return codes;
    }

    private JSONObject applyAfs(JSONObject data) {
        JSONObject order = order(data.getString("jdOrderId"));
        int skuNum = data.getIntValue("skuNum");
        if (skuNum < 1 || skuNum > available(order, data.getString("skuId"))) {
            throw new Refused("申请数量超过可申请数量");
        }
        JSONObject service = pick(data, "jdOrderId", "skuId", "skuNum", "customerExpect", "questionDesc");
        service.put("afsServiceId", nextServiceId++);
        service.put("afsServiceStep", 10);
        service.put("afsServiceStepName", "申请阶段");
        service.put("afsApplyTime", LocalDateTime.now().format(TIME));
        services.put(service.getInteger("afsServiceId"), service);
        return pick(service, "afsServiceId");
    }

    private JSONObject manageSubAcct(JSONObject data) {
        String funcFlag = String.valueOf(data.get("funcFlag"));
        JSONObject account;
        if ("1".equals(funcFlag)) {
            account = new JSONObject(true);
            account.put("subAcctNo", String.format("SA%04d", nextSubAcct++));
            account.put("subAcctName", data.getString("subAcctName"));
            account.put("balance", BigDecimal.ZERO);
            subAccounts.put(account.getString("subAcctNo"), account);
        } else if ("2".equals(funcFlag)) {
            account = subAccount(data.getString("subAcctNo"));
            subAccounts.remove(account.getString("subAcctNo"));
        } else if ("3".equals(funcFlag)) {
            account = subAccount(data.getString("subAcctNo"));
            account.put("subAcctName", data.getString("subAcctName"));
        } else {
            throw new Refused("未知的功能标志funcFlag:" + funcFlag);
        }
        return pick(account, "subAcctNo");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
