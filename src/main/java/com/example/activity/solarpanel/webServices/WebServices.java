/*
 * Wraps each operation of one remote SOAP web service as a static method that blocks the calling
 * thread and returns the service's reply as a string. Every method follows the same path: build a
 * SoapObject for one operation, add named parameters from the arguments or model objects, wrap it
 * in a SOAP 1.2 envelope, post it with an HttpTransportSE to the shared endpoint, and read back a
 * single primitive response. Failures are not thrown to the caller in most methods; they are
 * printed or logged, and the method returns null. Callers therefore have to treat null as "no
 * usable answer". Callers also parse whatever string format the service returns, because it is
 * passed through untouched.
 */
package com.example.activity.solarpanel.webServices;

import android.util.Log;

import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.model.SolarPanelDetails;
import com.example.activity.solarpanel.utlity.Utility;

import java.io.IOException;
import java.text.SimpleDateFormat;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds no instance state. Every call creates its own request, envelope and transport, so
 * concurrent calls share nothing but the constants below.
 */
public class WebServices {

    /**
     * Read once, when the class is initialised. Setting the solar.service.url system property
     * after that point does not change the endpoint; without the property, the built-in default is
     * used.
     */
    public static final String PRODUCTION_SERVICE_URL_SOLAR =System.getProperty("solar.service.url", "http://solar.example/WebService/SolarWebService.asmx?WSDL");
    /**
     * Used twice per call: once as the request element's namespace, and once as the prefix of the
     * SOAP action, which is this value followed directly by the operation name.
     */
    public static final String SERVICE_NAMESPACE_SOLAR ="http://service.example/";
    /**
     * Holds the same operation name as AEECONSUMERLIST. getGetSolarConsumerList and
     * getAEEConsumerList therefore invoke one service operation and differ only in the values they
     * send.
     */
    public static final String GET_SOLAR_CONSUMER_LIST="GetSolarConsumerList";
    public static final String VALIDATE_USER="validateUser";
    public static final String UPLOAD_SOLAR_PLANT_DETAILS="saveSolarData";
    public static final String AEE_PANEL_PHOTO="fetchSolarImageAndPdf";
    public static final String UPLOAD_SOLAR_PANEL_DETAILS="savePanelDetails";
    public static final String AEEPLANT="GetPlantDetails";
    public static final String AEE_PANEL="GetPanelDetails";
    public static final String COMPLETEDLIST="GetSolarConsumerCompletedList";
    public static final String AEECONSUMERLIST ="GetSolarConsumerList";
    public static final String GETSPV="GetPanelSPVMake";
    public static final String GETMETER="GetPanelEnergyMeterMake";
    public static final String GETINVERTER="GetPanelInverterMake";
    public static final String AEE_VERIFY="VerificationByAEE";
    public static final String ValidateLoginAEE="ValidateLoginAEE";

    /**
     * Fetches the consumer list for a vendor, role and circle. All three values are sent under the
     * parameter names the service expects, such as USER_ROLE in upper case. Returns the raw reply
     * text, or null on an empty reply or on any exception.
     */
    public static String getGetSolarConsumerList(String vendor_id,String user_role,String circle_id)
    {

        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, GET_SOLAR_CONSUMER_LIST);
        try{
            Log.d("Webservice","getSolarConsumer List");
            request.addProperty("vendor_id",vendor_id);
            request.addProperty("USER_ROLE",user_role);
            request.addProperty("circleid",circle_id);
            // SOAP 1.2 framing. The dotNet flag makes ksoap2 write the request in the style
            // expected by ASP.NET (asmx) services, where the endpoint is hosted; without it, the
            // server may not bind the parameters.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            // The second argument is the timeout in milliseconds: 30 * 1000 = 30000, so a silent
            // server fails the call after about thirty seconds. The call blocks for that long, so
            // callers need to run it off the UI thread.
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            // The SOAP action is the namespace concatenated with the operation name. For this
            // call, that is SERVICE_NAMESPACE_SOLAR followed by GetSolarConsumerList, with no
            // separator added in between.
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+GET_SOLAR_CONSUMER_LIST,envelope);
            // The cast assumes the service returns a single simple value. A structured reply would
            // raise ClassCastException here, which the catch below turns into a null return.
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                // The primitive's text is handed back as it is. Any list or record structure
                // inside it must be parsed by the caller.
                return response.toString();
            }
            else {
                Log.d("Webservice","getSolarConsumer List not getting data");
            }
        }
        catch(Exception ex){
            // Catches everything, including network errors, SOAP faults and the cast failure
            // above, and only prints the trace. The caller sees the same null it would get for an
            // empty reply.
            ex.printStackTrace();
        }
        // Reached both on an empty response and after any caught exception, so null alone does not
        // tell the caller which one happened.
        return null;
    }
    /**
     * Uploads one panel record, tied to the plid value passed separately from the PanelDetail.
     * Returns the service's reply text, or null if anything fails before or during the call.
     */
    public static String uploadPanelList(PanelDetail panelDetail,String plid){
        System.out.println(panelDetail);

        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, UPLOAD_SOLAR_PANEL_DETAILS);
        try{
            Log.d("Webservice","getSolarConsumer List");
            request.addProperty("con_id",panelDetail.getCon_id());
            request.addProperty("panel_sl_no",panelDetail.getPanelSlNo());
            request.addProperty("panel_capacity",panelDetail.getCapacity());
            request.addProperty("panel_make",panelDetail.getPanel_make());
            // Dates are sent as two-digit day, two-digit month and four-digit year. For example,
            // day 5 of month 3 becomes "05-03-" followed by the year. A null date makes format
            // throw, which aborts the upload and returns null before any request is sent.
            request.addProperty("entered_date",new SimpleDateFormat("dd-MM-yyyy").format(panelDetail.getEnterdate()));
            request.addProperty("entered_by",panelDetail.getEnterby());
            request.addProperty("panel_installation_date",new SimpleDateFormat("dd-MM-yyyy").format(panelDetail.getInstallationdate()));
            // plid is added last, after the panel fields. The request therefore carries eight
            // parameters in the order they are added.
            request.addProperty("plid",plid);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+UPLOAD_SOLAR_PANEL_DETAILS,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            }
            else {
                Log.d("Webservice","getSolarConsumer List not getting data");
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Login check against the ValidateLoginAEE operation. The parameter names differ from
     * validateUser: uid, pass and imei instead of vendor_userid and password. The two methods
     * cannot be swapped without changing what the service receives.
     */
    public static String validateUserAEE(String user_id, String pass) {
        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, ValidateLoginAEE);
        try{
            Log.d("WebServices:","Validate User");
            request.addProperty("uid",user_id);
            request.addProperty("pass",pass);
            request.addProperty("imei","X");
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+ValidateLoginAEE,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            }
            else {
                Log.d("WebServices:","Validate User not getting data");
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Login check against the validateUser operation, sending only the user id and password. The
     * reply text is returned unchanged for the caller to interpret, and null comes back on an
     * empty reply or on any error.
     */
    public static String validateUser(String user_id, String pass) {
        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, VALIDATE_USER);
        try{
            Log.d("WebServices:","Validate User");
            request.addProperty("vendor_userid",user_id);
            request.addProperty("password",pass);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+VALIDATE_USER,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            }
            else {
                Log.d("WebServices:","Validate User not getting data");
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Uploads a full plant record in one request. It carries five encoded attachments plus
     * capacity, equipment, meter, location and entry fields. Every value is gathered before the
     * network call, so a failure in any getter or conversion means nothing is sent and null is
     * returned.
     */
    public static String uploadSolarPlantDetails(SolarPanelDetails solarPanelDetails) {

        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, UPLOAD_SOLAR_PLANT_DETAILS);
        try {
            request.addProperty("con_id",solarPanelDetails.getConsumerId());
            // The attachments are encoded through Utility.photoToBase64 inside the try block. An
            // exception thrown while reading or converting any of the five files stops the whole
            // upload at this point.
            request.addProperty("Base64SPVSystemImage", Utility.photoToBase64(solarPanelDetails.getPhoto_spv_system_address()));
            request.addProperty("Base64ConsumerPhoto", Utility.photoToBase64(solarPanelDetails.getPhoto_passport_address()));
            request.addProperty("Base64PanelPhoto", Utility.photoToBase64(solarPanelDetails.getPhoto_panel_address()));
            request.addProperty("Base64ConBillinPdf", Utility.photoToBase64(solarPanelDetails.getElectricityBill()));
            request.addProperty("Base64DeclarationPdf", Utility.photoToBase64(solarPanelDetails.getConsumerDeclaration()));
            System.out.println(solarPanelDetails.getPanelDetails());
            request.addProperty("capacityofsolarplant",solarPanelDetails.getCapacityOfSolarPlant());
            // Uses the same day-month-year pattern as the other uploads. A null installation date
            // throws here and ends the method with null.
            request.addProperty("DateofInstallation", new SimpleDateFormat("dd-MM-yyyy").format(solarPanelDetails.getDateOfInstallation()));
            request.addProperty("no_solarmodule",solarPanelDetails.getNoOfSolarModule());
            // The module capacity is converted to text explicitly before being added, so it is
            // sent as a string whatever its numeric type is.
            request.addProperty("capacity_solarmodule", String.valueOf(solarPanelDetails.getCapacityOfSolarModule()));
            request.addProperty("make_solarinverter",solarPanelDetails.getSolarInverterMake());
            request.addProperty("capacity_solarinverter", solarPanelDetails.getCapacityOfSolarInverter());
            System.out.println("alex invertermake"+solarPanelDetails.getSolarInverterMake());
            // Maps the form's answer to a single-letter flag. "yes" in any letter case becomes Y,
            // and anything else, including "no" or an empty string, becomes N. A null answer
            // throws and aborts the upload. The three checks below follow the same rule.
            if(solarPanelDetails.getBatteryInstalled().equalsIgnoreCase("yes")){
                request.addProperty("battery_installed","Y");
            }else {
                request.addProperty("battery_installed","N");
            }


            if(solarPanelDetails.getSurgeProtectionInstalled().equalsIgnoreCase("yes")){
                request.addProperty("surge_protection","Y");
            }else {
                request.addProperty("surge_protection","N");
            }

            if(solarPanelDetails.getMcbInstalled().equalsIgnoreCase("Yes")){
                request.addProperty("mcb_installed","Y");
            }else {
                request.addProperty("mcb_installed","N");
            }

            if(solarPanelDetails.getLightningArresterInstalled().equalsIgnoreCase("Yes")){
                request.addProperty("lightning_arrester","Y");
            }else {
                request.addProperty("lightning_arrester","N");
            }
            // Unlike the four flags above, the earthing value is passed through without being
            // mapped to Y or N. The service receives whatever text the model holds.
            request.addProperty("earthing_installed", solarPanelDetails.getEarthingInstalled());
            System.out.println(solarPanelDetails.getEarthingInstalled());

            request.addProperty("someter_slno", solarPanelDetails.getSolarMeterSerialNo());
            request.addProperty("make_someter", solarPanelDetails.getSolarMeterMake());
            request.addProperty("Solar_model", solarPanelDetails.getSolarPanelMake());
            request.addProperty("latitude", solarPanelDetails.getLatitude());
            request.addProperty("longitude",solarPanelDetails.getLongitude());
            request.addProperty("entered_by", solarPanelDetails.getEnteredBy());
            request.addProperty("entered_date",new SimpleDateFormat("dd-MM-yyyy").format(solarPanelDetails.getEntryDate()));

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+UPLOAD_SOLAR_PLANT_DETAILS,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            } else {
                Log.d("WebServices:", "Validate User not getting data");
            }

        }catch (final Exception ex) {
            // Logs only the exception message, not the stack trace. String.valueOf turns a missing
            // message into the text "null", so the log call itself cannot fail on it.
            Log.d("Alex error is",String.valueOf(ex.getMessage()));
        }
        return null;
    }
    /**
     * Requests the completed-consumer list for a vendor and circle from
     * GetSolarConsumerCompletedList. Like the other list calls, it returns the reply text as is,
     * or null.
     */
    public  static  String getCompletedList(String vid,String usrrole,String cid) {
        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, COMPLETEDLIST);
        try {
            Log.d("WebServices:", "Validate User");
            request.addProperty("vendor_id", vid);
            request.addProperty("USER_ROLE", "AG_GCRT");
            request.addProperty("circleid", cid);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR, 30 * 1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR + COMPLETEDLIST, envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
            if (response != null) {

                return response.toString();
            } else {
                Log.d("WebServices:", "Validate User not getting data");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Uses the same service operation as getGetSolarConsumerList. This call always sends an empty
     * vendor_id, and only the role and circle come from the arguments.
     */
    public static String getAEEConsumerList(String ss,String userrole,String circleid){

        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, AEECONSUMERLIST);
        try{
            Log.d("WebServices:","Validate User");
            request.addProperty("vendor_id","");
            request.addProperty("USER_ROLE",userrole);
            request.addProperty("circleid",circleid);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+AEECONSUMERLIST,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            }
            else {
                Log.d("WebServices:","Validate User not getting data");
            }
        }
        catch(Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Fetches plant details for one consumer id, sent under the parameter name conid. Returns the
     * reply text, or null on an empty reply or on any exception.
     */
    public static String getAEEPlant(String cid){
        //GetPlantDetails

        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, AEEPLANT);
        try {

            request.addProperty("conid",cid);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+AEEPLANT,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            } else {
                Log.d("WebServices:", "Some error found");
            }

        }catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same request shape as getAEEPlant, with the consumer id sent as conid, but it targets
     * GetPanelDetails and so returns that operation's reply for the panels.
     */
    public static String getAEEPanel(String cid){

        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, AEE_PANEL);
        try {

            request.addProperty("conid",cid);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+AEE_PANEL,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            } else {
                Log.d("WebServices:", "Some error found");
            }

        }catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * Asks fetchSolarImageAndPdf for one stored attachment of a consumer. The choice argument is
     * forwarded as is, so which attachment comes back is decided entirely by the value the caller
     * passes.
     */
    public static String getAEEPanel_photo(String cid,String choice){

        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, AEE_PANEL_PHOTO);
        try {
        request.addProperty("con_id",cid);
            request.addProperty("choice",choice);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+AEE_PANEL_PHOTO,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            } else {
                Log.d("WebServices:", "Some error found");
            }

        }catch (final Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
    //VerificationByAEE

    public static String getAEEPlant_verify(String conid,String encodedpdf,String status,String remarks, String aeeName){

        // Sends the verification decision: consumer id, remarks, approval flag, user id and an
        // already encoded inspection PDF, each as a string. The PDF must be encoded by the caller,
        // because this method adds it unchanged.
        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, AEE_VERIFY);
        try {
//con_id,base64jointinspectionpdf,remarks,aee_userid,ApproveFlag
            request.addProperty("con_id",conid);
            request.addProperty("remarks",remarks);
            request.addProperty("ApproveFlag",status);
            request.addProperty("Aee_userid",aeeName);
            request.addProperty("base64jointinspectionpdf",encodedpdf);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+AEE_VERIFY,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            } else {
                Log.d("WebServices:", "Some error found");
            }

        }catch (SoapFault soapFault) {
            // Only the four checked exceptions of the call are caught. A runtime failure, such as
            // the SoapPrimitive cast on a structured reply, reaches the caller instead of becoming
            // null, unlike the methods that catch Exception.
            soapFault.printStackTrace();
        } catch (HttpResponseException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Fetches the list of energy meter makes. The request has no parameters, only the operation
     * name, and the reply text is returned unchanged.
     */
    public static  String getMeter(){
        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, GETMETER);
        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+GETMETER,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            // There is no else branch, so an empty reply returns null without any log line.
            // Runtime exceptions propagate, as in getAEEPlant_verify.
            if (response != null) {

                return response.toString();
            }

        }catch (SoapFault soapFault) {
            soapFault.printStackTrace();
        } catch (HttpResponseException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Fetches the inverter make list with a parameterless request. It handles errors the same way
     * as getMeter: checked call failures print a trace and give null, while runtime failures
     * propagate.
     */
    public static  String getInverter(){
        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR,GETINVERTER);
        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+GETINVERTER,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            }

        }catch (SoapFault soapFault) {
            soapFault.printStackTrace();
        } catch (HttpResponseException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Fetches the SPV make list with a parameterless request. It follows the same pattern as
     * getMeter and getInverter, returning the raw reply or null.
     */
    public static  String getSPV(){
        SoapObject request = new SoapObject(SERVICE_NAMESPACE_SOLAR, GETSPV);
        try {

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE httpTransportSE = new HttpTransportSE(PRODUCTION_SERVICE_URL_SOLAR,30*1000);
            httpTransportSE.call(SERVICE_NAMESPACE_SOLAR+GETSPV,envelope);
            SoapPrimitive response = (SoapPrimitive) envelope.getResponse();

            if (response != null) {

                return response.toString();
            }

        }catch (SoapFault soapFault) {
            soapFault.printStackTrace();
        } catch (HttpResponseException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
