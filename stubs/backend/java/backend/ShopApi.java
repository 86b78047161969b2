package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.BackendServer.obj;
import static backend.BackendServer.pick;
import static backend.BackendServer.str;

/**
 * Stand-in for the app's backend: the shop tab, shops, items and orders (/shopApi/index, shop,
 * items, order; /orderApi/order) and the loan markets (/cashLoanApi/cashloan/loanMarket,
 * allLoanMarket, clickLoanMarket; run setting served.rejectList=empty leaves no product of type
 * reject). A city is named by its area key "aip"; an aip that is no city's (the phone's IP
 * address) means the default city. Orders are created unpaid; payment goes through
 * {@link Billing}, whose stand-in never pays: only a test's own {@link #markPaid} does.
 */
public final class ShopApi implements BackendServer.Module {

    static final String ERR = "9999";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    @Override
    public void register(BackendServer s) {
        s.state().seed("/backend/seed-shop.json");
        if ("empty".equals(System.getProperty("served.rejectList"))) {
            // A run setting: the operator offers rejected users no product.
            for (JsonObject market : objects(s.state().list("loanMarkets"))) {
                market.getAsJsonArray("types").remove(new JsonPrimitive("reject"));
            }
        }
        s.route("/shopApi/index/homeMenu", this::homeMenu);
        s.route("/shopApi/index/localShopInfo", this::localShopInfo);
        s.route("/shopApi/index/otherShopInfo", this::otherShopInfo);
        s.route("/shopApi/index/getCategory", this::getCategory);
        s.route("/shopApi/index/search", this::search);
        s.route("/shopApi/shop/getShopInfo", this::getShopInfo);
        s.route("/shopApi/items/getIteamsInfo", this::getIteamsInfo);
        s.route("/shopApi/order/orderConfirm", this::orderConfirm);
        s.route("/shopApi/order/getOrderInfo", this::getOrderInfo);
        s.route("/shopApi/order/getOrderDetails", this::getOrderDetails);
        s.route("/orderApi/order/create", this::create);
        s.route("/orderApi/order/gotoPay", this::gotoPay);
        s.route("/cashLoanApi/cashloan/loanMarket", this::loanMarket);
        s.route("/cashLoanApi/cashloan/allLoanMarket", this::allLoanMarket);
        s.route("/cashLoanApi/cashloan/clickLoanMarket", this::clickLoanMarket);
    }

    // ---- the payment service ----

    /** Stand-in for the billing service behind gotoPay: it takes the request and answers unpaid. */
    static final class Billing {
        static final String UNPAID = "0", PAID = "1";

        static String charge(JsonObject order) {
            return UNPAID;
        }
    }

    /** For tests only (no app path calls it): the billing service reports the order paid. */
    public static void markPaid(State state, String orderId) {
        JsonObject order = state.find("orders", "orderId", orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        order.addProperty("payStatus", Billing.PAID);
        JsonObject item = state.find("items", "itemsId", str(order, "itemsId"));
        item.addProperty("sales", item.get("sales").getAsInt() + 1);
        JsonObject shop = state.find("shops", "shopId", str(item, "shopId"));
        shop.addProperty("sales", shop.get("sales").getAsInt() + 1);
    }

    // ---- cities and shops ----

    /** The city an aip names; any other aip (an IP address, "") is the default city. */
    static JsonObject city(State state, String aip) {
        JsonObject city = state.find("shopCities", "aip", aip == null ? "" : aip);
        return city != null ? city : state.find("shopCities", "aip", str(state.section("shopConfig"), "defaultAip"));
    }

    static List<JsonObject> objects(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static boolean contains(JsonObject o, String listField, String value) {
        JsonArray list = o.getAsJsonArray(listField);
        if (list != null) {
            for (JsonElement e : list) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A shop as a list shows it (the city's name in place of its aip). */
    static JsonObject shopVO(State state, JsonObject shop) {
        JsonObject vo = pick(shop, "shopId", "shopName", "imageUrl", "address", "sales", "remarkUrl");
        vo.addProperty("city", str(city(state, str(shop, "aip")), "city"));
        return vo;
    }

    static int page(Request r) throws ApiError {
        try {
            int page = Integer.parseInt(r.param("page", "1").trim());
            if (page >= 1) {
                return page;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new ApiError(ERR, "页码错误");
    }

    /** data.localShopInfo {isLast, otherShopsVOList}: one page of the shops (isLast 1 = no page after it). */
    static JsonObject shopPage(State state, List<JsonObject> shops, int page) {
        int size = state.section("shopConfig").get("pageSize").getAsInt();
        JsonArray vos = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, shops.size()); i++) {
            vos.add(shopVO(state, shops.get(i)));
        }
        return obj("localShopInfo", obj("isLast", page * size >= shops.size() ? 1 : 0, "otherShopsVOList", vos));
    }

    /** The shops in (or, inCity false, outside) the city of aip, best sellers first. */
    static List<JsonObject> shops(State state, String aip, boolean inCity) {
        String cityAip = str(city(state, aip), "aip");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject shop : objects(state.list("shops"))) {
            if (str(shop, "aip").equals(cityAip) == inCity) {
                out.add(shop);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("sales").getAsInt()).reversed());
        return out;
    }

    /** The shop menu of the city: its name, both carousels, the menu entries and the cities to choose from. */
    private Object homeMenu(Request r) {
        State state = r.state();
        JsonArray first = new JsonArray(), sec = new JsonArray();
        for (JsonObject c : objects(state.list("shopCarousels"))) {
            JsonObject vo = pick(c, "imageUrl", "backgroundColor", "type", "shopId", "remarkUrl", "url", "title");
            (str(c, "place").equals("first") ? first : sec).add(vo);
        }
        return obj("homeMenu", obj(
                "getCity", str(city(state, r.param("aip")), "city"),
                "firstCarouselList", first,
                "secCarouselList", sec,
                "systemMenuList", state.list("shopMenus"),
                "cityList", state.list("shopCities")));
    }

    private Object localShopInfo(Request r) throws ApiError {
        return shopPage(r.state(), shops(r.state(), r.param("aip"), true), page(r));
    }

    private Object otherShopInfo(Request r) throws ApiError {
        return shopPage(r.state(), shops(r.state(), r.param("aip"), false), page(r));
    }

    /** The city's shops of one menu entry, a page at a time. */
    private Object getCategory(Request r) throws ApiError {
        State state = r.state();
        String menuId = r.param("menuId", "");
        if (state.find("shopMenus", "menuId", menuId) == null) {
            throw new ApiError(ERR, "分类不存在");
        }
        List<JsonObject> shops = new ArrayList<>();
        for (JsonObject shop : shops(state, r.param("aip"), true)) {
            if (contains(shop, "menuIds", menuId)) {
                shops.add(shop);
            }
        }
        return shopPage(state, shops, page(r));
    }

    /** The city's shops whose name, or one of whose items' names, contains the keyword. */
    private Object search(Request r) throws ApiError {
        State state = r.state();
        String keyword = r.param("keyword", "").trim();
        if (keyword.isEmpty()) {
            throw new ApiError(ERR, "请输入店铺或商品名称");
        }
        JsonArray vos = new JsonArray();
        for (JsonObject shop : shops(state, r.param("aip"), true)) {
            boolean match = str(shop, "shopName").contains(keyword);
            for (JsonObject item : items(state, str(shop, "shopId"))) {
                match |= str(item, "itemName").contains(keyword);
            }
            if (match) {
                vos.add(shopVO(state, shop));
            }
        }
        return obj("localShopInfo", obj("isLast", 1, "otherShopsVOList", vos));
    }

    static List<JsonObject> items(State state, String shopId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : objects(state.list("items"))) {
            if (str(item, "shopId").equals(shopId)) {
                out.add(item);
            }
        }
        out.sort(Comparator.comparingInt((JsonObject o) -> o.get("sales").getAsInt()).reversed());
        return out;
    }

    /** data.shopInfo: the shop and its items, best sellers first. */
    private Object getShopInfo(Request r) throws ApiError {
        State state = r.state();
        JsonObject shop = state.find("shops", "shopId", r.param("shopId", ""));
        if (shop == null) {
            throw new ApiError(ERR, "店铺不存在");
        }
        JsonObject info = pick(shop, "shopId", "shopName", "sales", "businessTime", "address", "phone", "remarkUrl");
        JsonArray items = new JsonArray();
        for (JsonObject item : items(state, str(shop, "shopId"))) {
            items.add(pick(item, "itemsId", "itemName", "imageUrl", "priceDiscount", "priceNormal", "sales"));
        }
        info.add("itemsList", items);
        return obj("shopInfo", info);
    }

    static JsonObject item(State state, String itemsId) throws ApiError {
        JsonObject item = state.find("items", "itemsId", itemsId == null ? "" : itemsId);
        if (item == null) {
            throw new ApiError(ERR, "商品不存在");
        }
        return item;
    }

    /** data.shopVIPCardVO: the item; its introduction (content) and notices (sellRemark) as JSON-array text. */
    private Object getIteamsInfo(Request r) throws ApiError {
        State state = r.state();
        JsonObject item = item(state, r.param("itemsId"));
        JsonObject vo = pick(item, "itemName", "priceDiscount", "priceNormal", "rate", "value", "code");
        vo.addProperty("shopName", str(state.find("shops", "shopId", str(item, "shopId")), "shopName"));
        vo.addProperty("content", item.get("content").toString());
        vo.addProperty("sellRemark", item.get("sellRemark").toString());
        return obj("shopVIPCardVO", vo);
    }

    // ---- orders ----

    /** data.orderConfirmVO: what the user is about to buy (itemSpecId is the item's id). */
    private Object orderConfirm(Request r) throws ApiError {
        r.requireUser();
        State state = r.state();
        JsonObject item = item(state, r.param("itemSpecId"));
        JsonObject vo = pick(item, "itemName", "priceDiscount", "priceNormal");
        vo.addProperty("itemSpecId", str(item, "itemsId"));
        vo.addProperty("shopName", str(state.find("shops", "shopId", str(item, "shopId")), "shopName"));
        return obj("orderConfirmVO", vo);
    }

    static JsonObject orderVO(JsonObject order) {
        return pick(order, "orderId", "amount", "payStatus");
    }

    /** A new unpaid order of the user for one item at its discount price; data.order. */
    private Object create(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        JsonObject item = item(state, r.param("itemSpecId"));
        LocalDateTime now = LocalDateTime.now();
        JsonObject order = new JsonObject();
        order.addProperty("orderId", "O" + now.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", Integer.parseInt(state.nextId("orders"))));
        order.addProperty("phone", str(user, "phone"));
        order.addProperty("itemsId", str(item, "itemsId"));
        order.addProperty("amount", str(item, "priceDiscount"));
        order.addProperty("payStatus", Billing.UNPAID);
        order.addProperty("status", "00");
        order.addProperty("createTime", now.format(TIME));
        order.add("records", new JsonArray());
        state.list("orders").add(order);
        return obj("order", orderVO(order));
    }

    static JsonObject ownOrder(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        JsonObject order = r.state().find("orders", "orderId", r.param("orderId", ""));
        if (order == null || !str(order, "phone").equals(str(user, "phone"))) {
            throw new ApiError(ERR, "订单不存在");
        }
        return order;
    }

    /** Hands the user's unpaid order to the billing service; data.order with the pay status it answers. */
    private Object gotoPay(Request r) throws ApiError {
        JsonObject order = ownOrder(r);
        if (str(order, "payStatus").equals(Billing.PAID)) {
            throw new ApiError(ERR, "订单已支付");
        }
        order.addProperty("payStatus", Billing.charge(order));
        return obj("order", orderVO(order));
    }

    /**
     * data.orderInfo: a page of the user's orders, newest first. status "" = all, "00" = paid
     * and usable, "11" = paid and used up.
     */
    private Object getOrderInfo(Request r) throws ApiError {
        JsonObject user = r.requireUser();
        State state = r.state();
        String status = r.param("status", "");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : objects(state.list("orders"))) {
            if (str(order, "phone").equals(str(user, "phone"))
                    && (status.isEmpty() || str(order, "payStatus").equals(Billing.PAID) && str(order, "status").equals(status))) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        int size = state.section("shopConfig").get("orderPageSize").getAsInt();
        int page = page(r);
        JsonArray vos = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, orders.size()); i++) {
            JsonObject order = orders.get(i);
            JsonObject item = state.find("items", "itemsId", str(order, "itemsId"));
            JsonObject vo = pick(order, "orderId", "amount", "payStatus", "status", "createTime");
            vo.addProperty("itemName", str(item, "itemName"));
            vo.addProperty("shopName", str(state.find("shops", "shopId", str(item, "shopId")), "shopName"));
            vos.add(vo);
        }
        return obj("orderInfo", obj("isLast", page * size >= orders.size() ? 1 : 0, "orderList", vos));
    }

    /** data.orderDetailsVO: the order, its usage records and the stores where it can be used. */
    private Object getOrderDetails(Request r) throws ApiError {
        JsonObject order = ownOrder(r);
        State state = r.state();
        JsonObject item = state.find("items", "itemsId", str(order, "itemsId"));
        JsonArray stores = new JsonArray();
        for (JsonElement id : item.getAsJsonArray("storeIds")) {
            JsonObject shop = state.find("shops", "shopId", id.getAsString());
            JsonObject store = pick(shop, "shopName", "address", "phone", "remarkUrl");
            store.addProperty("storeId", str(shop, "shopId"));
            store.add("storeName", store.remove("shopName"));
            stores.add(store);
        }
        return obj("orderDetailsVO", obj(
                "orderId", str(order, "orderId"),
                "itemName", str(item, "itemName"),
                "shopName", str(state.find("shops", "shopId", str(item, "shopId")), "shopName"),
                "orderSellRecordVOList", order.getAsJsonArray("records"),
                "storeVOList", stores));
    }

    // ---- loan markets ----

    static JsonObject marketVO(JsonObject market) {
        return pick(market, "loanMarketId", "dcName", "dcPath", "androidStatus", "icon", "loanPeople", "maxAmt", "dayInterestRate", "isHot", "remark");
    }

    /** data.loanMarket: the products shown where type says (home, reject, loan); data.carouselList: that place's slides. */
    private Object loanMarket(Request r) throws ApiError {
        State state = r.state();
        String type = r.param("type", "");
        JsonArray markets = new JsonArray(), slides = new JsonArray();
        for (JsonObject market : objects(state.list("loanMarkets"))) {
            if (contains(market, "types", type)) {
                markets.add(marketVO(market));
            }
        }
        for (JsonObject slide : objects(state.list("loanCarousels"))) {
            if (contains(slide, "types", type)) {
                slides.add(pick(slide, "imageUrl", "type", "shopId", "remarkUrl", "url", "title"));
            }
        }
        return obj("loanMarket", markets, "carouselList", slides);
    }

    /** data.loanMarket: every product. */
    private Object allLoanMarket(Request r) {
        JsonArray markets = new JsonArray();
        for (JsonObject market : objects(r.state().list("loanMarkets"))) {
            markets.add(marketVO(market));
        }
        return obj("loanMarket", markets, "carouselList", new JsonArray());
    }

    /** Records a tap on a product (who, from which IP, when) and counts it. */
    private Object clickLoanMarket(Request r) throws ApiError {
        State state = r.state();
        JsonObject market = state.find("loanMarkets", "loanMarketId", r.param("loanMarketId", ""));
        if (market == null) {
            throw new ApiError(ERR, "产品已下架");
        }
        market.addProperty("clicks", market.get("clicks").getAsInt() + 1);
        JsonObject click = State.record(r.params());
        click.addProperty("phone", str(r.user(), "phone"));
        click.addProperty("time", LocalDateTime.now().format(TIME));
        state.list("loanMarketClicks").add(click);
        return obj("loanMarketId", str(market, "loanMarketId"), "clicks", market.get("clicks").getAsInt());
    }
}
