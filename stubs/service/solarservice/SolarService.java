// Stand-in for the utility's SOAP web service (WebService/SolarWebService.asmx), which can't be had
// here. A small SOAP 1.2 server on 127.0.0.1 for the start and the tests: each instance starts from
// solar-data.json beside it (agency users, AEE users, consumers, make lists), keeps what is uploaded
// and decided in memory, and answers every method the app calls from that state.
package solarservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class SolarService {

    private static final String PATH = "/WebService/SolarWebService.asmx";
    private static final String NONE = "No record Found!!!";
    /** GetPlantDetails keys, each with the saveSolarData parameter it is read from. */
    private static final String[][] PLANT_KEYS = {
            {"NUMBER_SOLAR_MODULE", "no_solarmodule"}, {"CAPACITY_SOLAR_PLANT", "capacityofsolarplant"},
            {"CAPACITY_SOLAR_MODULE", "capacity_solarmodule"}, {"SOLAR_METER_SLNO", "someter_slno"},
            {"BATTERY_INSATLLED", "battery_installed"}, {"SURGE_PROTECTION_INSTALLED", "surge_protection"},
            {"MCB_INSTALLED", "mcb_installed"}, {"EARTHING_INSTALLED", "earthing_installed"},
            {"LIGHTNING_ARRESTER_INSTALLED", "lightning_arrester"}, {"MAKE_SOLAR_INVERTER", "make_solarinverter"},
            {"SOLAR_METER_MAKE", "make_someter"}, {"CAPACITY_SOLAR_INVERTER", "capacity_solarinverter"},
            {"SOLAR_MODEL", "Solar_model"}};
    private static final String[] REQUIRED = {"Base64SPVSystemImage", "Base64ConsumerPhoto", "Base64PanelPhoto",
            "Base64ConBillinPdf", "Base64DeclarationPdf", "capacityofsolarplant", "DateofInstallation", "entered_by"};
    /** fetchSolarImageAndPdf choice letter to the saveSolarData parameter holding that file. */
    private static final Map<String, String> FILES = Map.of("S", "Base64SPVSystemImage", "C", "Base64ConsumerPhoto",
            "P", "Base64PanelPhoto", "D", "Base64DeclarationPdf", "B", "Base64ConBillinPdf");

    /** One uploaded survey: its saveSolarData parameters, its panels and, once made, the AEE's decision. */
    private static class Plant {
        final int id;
        final Map<String, String> fields;
        final JsonArray panels = new JsonArray();
        Map<String, String> verification;

        Plant(int id, Map<String, String> fields) {
            this.id = id;
            this.fields = fields;
        }
    }

    private final JsonObject data;
    private final Map<String, JsonObject> consumers = new LinkedHashMap<>();
    private final Map<String, Plant> plantsByConsumer = new HashMap<>();
    private final Map<String, Plant> plants = new HashMap<>();
    private int lastPlantId;
    private final HttpServer server;

    private SolarService(JsonObject data, int port) throws IOException {
        this.data = data;
        for (JsonElement consumer : data.getAsJsonArray("consumers")) {
            consumers.put(str(consumer.getAsJsonObject(), "CON_ID"), consumer.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, this::handle);
        server.start();
    }

    /** Starts on the given port of 127.0.0.1 (0: any free port), with the data file's state. */
    public static SolarService start(int port) throws IOException {
        try (Reader in = new InputStreamReader(SolarService.class.getResourceAsStream("solar-data.json"), StandardCharsets.UTF_8)) {
            return new SolarService(JsonParser.parseReader(in).getAsJsonObject(), port);
        }
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + PATH;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Node soapBody = factory.newDocumentBuilder().parse(exchange.getRequestBody()).getElementsByTagNameNS("*", "Body").item(0);
            Node call = soapBody == null ? null : soapBody.getFirstChild();
            while (call != null && !(call instanceof Element)) {
                call = call.getNextSibling();
            }
            if (call == null) {
                throw new IOException("no method element in a SOAP Body");
            }
            String method = call.getLocalName();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type == null || !type.contains("action=\"http://service.example/" + method + "\"")) {
                throw new IOException("the SOAP action does not name " + method);
            }
            Map<String, String> params = new HashMap<>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    params.put(n.getLocalName(), n.getTextContent().trim());
                }
            }
            String result = answer(method, params);
            if (result == null) {
                status = 500;
                body = fault("Unknown method: " + method);
            } else {
                body = "<" + method + "Response xmlns=\"http://service.example/\"><" + method + "Result>" + escape(result)
                        + "</" + method + "Result></" + method + "Response>";
            }
        } catch (Exception e) {
            status = 500;
            body = fault("Malformed request: " + e.getMessage());
        }
        byte[] reply = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/soap+xml; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** The method's result text, or null for a method the service does not have. */
    private String answer(String method, Map<String, String> p) {
        switch (method) {
            case "validateUser": {
                JsonObject user = user("agencyUsers", "USER_ID", p.get("vendor_userid"), p.get("password"));
                return user == null ? "Invalid Credentials" : list(pick(user, "VENDOR_ID", "CIRCLE_ID", "CIRCLE_NAME"));
            }
            case "ValidateLoginAEE": {
                JsonObject user = user("aeeUsers", "UID", p.get("uid"), p.get("pass"));
                return user == null ? "Invalid Credentials" : list(pick(user, "SNAME", "USER_ROLE", "LOC_ID"));
            }
            case "GetSolarConsumerList": {
                // The agency role gets its own circle's consumers still to survey; an AEE role gets the
                // surveyed, unverified consumers of its sub-division (its LOC_ID).
                boolean agency = "AG_GCRT".equals(p.get("USER_ROLE"));
                JsonArray rows = new JsonArray();
                for (JsonObject c : consumers.values()) {
                    Plant plant = plantsByConsumer.get(str(c, "CON_ID"));
                    if (agency ? plant == null && str(c, "VENDOR_ID").equals(p.get("vendor_id")) && str(c, "CIRCLE_ID").equals(p.get("circleid"))
                            : plant != null && plant.verification == null && str(c, "SUB_DIV_ID").equals(p.get("circleid"))) {
                        rows.add(c);
                    }
                }
                return rows.isEmpty() ? NONE : rows.toString();
            }
            case "GetSolarConsumerCompletedList": {
                JsonArray rows = new JsonArray();
                for (JsonObject c : consumers.values()) {
                    if (plantsByConsumer.containsKey(str(c, "CON_ID")) && str(c, "VENDOR_ID").equals(p.get("vendor_id"))) {
                        rows.add(pick(c, "ACK_NO", "CON_ID", "SR_NO", "CNAME", "MOBILENO"));
                    }
                }
                return rows.isEmpty() ? NONE : rows.toString();
            }
            case "saveSolarData": {
                JsonObject consumer = consumers.get(p.get("con_id"));
                if (consumer == null) {
                    return "Consumer not found";
                } else if (plantsByConsumer.containsKey(p.get("con_id"))) {
                    return "Data already uploaded for this consumer";
                }
                for (String name : REQUIRED) {
                    if (p.getOrDefault(name, "").isEmpty()) {
                        return "Required field missing: " + name;
                    }
                }
                if (!str(consumer, "VENDOR_ID").equals(p.get("entered_by"))) {
                    return "Consumer is not allotted to this agency";
                }
                SimpleDateFormat sent = new SimpleDateFormat("dd-MM-yyyy");
                sent.setLenient(false);
                try {
                    p.put("DateofInstallation", new SimpleDateFormat("dd/MM/yyyy").format(sent.parse(p.get("DateofInstallation"))));
                } catch (ParseException e) {
                    return "DateofInstallation is not dd-MM-yyyy";
                }
                Plant plant = new Plant(++lastPlantId, p);
                plants.put(String.valueOf(plant.id), plant);
                plantsByConsumer.put(p.get("con_id"), plant);
                return "Data saved, PLID: " + plant.id;
            }
            case "savePanelDetails": {
                Plant plant = plants.get(p.get("plid"));
                if (plant == null) {
                    return "Panel save failed: unknown plant";
                }
                JsonObject panel = new JsonObject();
                panel.addProperty("PANEL_SLNO", p.get("panel_sl_no"));
                panel.addProperty("PANEL_CAPACITY", p.get("panel_capacity"));
                plant.panels.add(panel);
                return "Panel saved successfully";
            }
            case "GetPlantDetails": {
                Plant plant = plantsByConsumer.get(p.get("conid"));
                if (plant == null) {
                    return NONE;
                }
                JsonObject row = pick(consumers.get(p.get("conid")), "ACK_NO");
                for (String[] key : PLANT_KEYS) {
                    row.addProperty(key[0], plant.fields.getOrDefault(key[1], ""));
                }
                row.addProperty("DATE_OF_INSTALLATION", plant.fields.get("DateofInstallation"));
                return list(row);
            }
            case "GetPanelDetails": {
                Plant plant = plantsByConsumer.get(p.get("conid"));
                return plant == null || plant.panels.isEmpty() ? NONE : plant.panels.toString();
            }
            case "fetchSolarImageAndPdf": {
                Plant plant = plantsByConsumer.get(p.get("con_id"));
                String file = FILES.get(p.get("choice"));
                return plant == null || file == null ? NONE : plant.fields.get(file);
            }
            case "GetPanelSPVMake":
                return makes("spvMakes");
            case "GetPanelEnergyMeterMake":
                return makes("meterMakes");
            case "GetPanelInverterMake":
                return makes("inverterMakes");
            case "VerificationByAEE": {
                Plant plant = plantsByConsumer.get(p.get("con_id"));
                JsonObject aee = user("aeeUsers", "UID", p.get("Aee_userid"), null);
                String flag = p.get("ApproveFlag");
                if (plant == null || plant.verification != null || aee == null || !("Y".equals(flag) || "N".equals(flag))
                        || !str(aee, "LOC_ID").equals(str(consumers.get(p.get("con_id")), "SUB_DIV_ID"))) {
                    return "failed";
                }
                plant.verification = p;
                return "Y".equals(flag) ? "Verification saved: plant approved" : "Verification saved: plant declined";
            }
            default:
                return null;
        }
    }

    /** The user of that list with that id, and that password unless password is null. */
    private JsonObject user(String users, String idKey, String id, String password) {
        for (JsonElement e : data.getAsJsonArray(users)) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, idKey).equals(id) && (password == null || str(user, "PASSWORD").equals(password))) {
                return user;
            }
        }
        return null;
    }

    private String makes(String key) {
        JsonArray rows = new JsonArray();
        for (JsonElement name : data.getAsJsonArray(key)) {
            JsonObject row = new JsonObject();
            row.add("NAME", name);
            rows.add(row);
        }
        return rows.toString();
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject row = new JsonObject();
        for (String key : keys) {
            row.add(key, from.get(key));
        }
        return row;
    }

    private static String list(JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        return rows.toString();
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static String fault(String message) {
        return "<soap:Fault><soap:Code><soap:Value>soap:Receiver</soap:Value></soap:Code><soap:Reason><soap:Text xml:lang=\"en\">"
                + escape(message) + "</soap:Text></soap:Reason></soap:Fault>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
