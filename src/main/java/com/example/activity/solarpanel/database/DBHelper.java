/*
 * Keeps survey data on the device in one SQLite database of five tables: downloaded consumers,
 * plant details, per-panel rows, the signed-in user and meter makes. Consumer rows are inserted
 * without a status, so they take the default 'D'. Saving a plant record writes the plant row and
 * then its panels under the same acknowledgement number. Deleting it removes both and sets the
 * consumer's status back to 'D'. Reads map cursor columns back into the model objects and parse
 * stored date text with SimpleDateFormat. Each method gets the database from the helper, and
 * getUserDetails, updateStatus, both consumer list reads and deleteRecordByCondition close it
 * before returning, so the next call reopens it.
 */
package com.example.activity.solarpanel.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.example.activity.solarpanel.model.DownloadedConsumer;
import com.example.activity.solarpanel.model.MeterModel;
import com.example.activity.solarpanel.model.PanelDetail;
import com.example.activity.solarpanel.model.SolarPanelDetails;
import com.example.activity.solarpanel.model.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Local SQLite store for the survey app with five tables: downloaded consumers, plant details,
 * per-panel rows, the signed-in user and meter makes. Every method opens its own handle through the
 * helper, and several of them close it before returning.
 */
public class DBHelper extends SQLiteOpenHelper {

    /**
     * Name of the consumer table; it is public, unlike the other table and column names.
     */
    public static final String TABLE_DOWNLOADED_CONSUMER="consumerdownloaded";
    private static final String TABLE_PANEL_DETAILS="plantdetails";
    /**
     * File name of the database; deleteDatabase removes a file by this same name.
     */
    private static final String DATABASE_NAME="SolarDB";
    /**
     * Passed to the helper as the schema version; raising it makes the framework call onUpgrade,
     * which is empty, rather than onCreate on devices that already have the file.
     */
    private static final int DB_VERSION=1;
    /**
     * Lower-case request number column, used by the plant and panel tables; KEY_REQUEST_NO_D is
     * the upper-case column of the consumer table.
     */
    private static final String KEY_REQUEST_NO="request_no";
    private static final String KEY_REQUEST_NO_D="REQUEST_NO";
    /**
     * Consumer id column of the consumer table, while KEY_CON_ID below names the consumer id
     * column of the plant table.
     */
    private static final String KEY_CONSUMER_ID="CON_ID";
    private static final String KEY_CON_ID="consumer_id";
    /**
     * Upper-case acknowledgement number, the primary key of the consumer table and the column
     * updateStatus matches on.
     */
    private static final String KEY_ACK_NO="ACK_NO";
    /**
     * Lower-case acknowledgement number, the primary key of the plant table and the link from each
     * panel row to its plant row.
     */
    private static final String KEY_ACK_NO_P="ack_no";
    private static final String KEY_CNAME="CNAME";
    private static final String KEY_MOBILENO="MOBILENO";
    private static final String KEY_FA_HU_NAME="FA_HU_NAME";
    private static final String KEY_ADDRESS="ADDRESS";
    private static final String KEY_SUBDIVISIONNAME="SUBDIVISIONNAME";
    private static final String KEY_SECTION_NAME="SECTION_NAME";
    private static final String KEY_DIV_NAME="DIV_NAME";
    private static final String KEY_TARIFFID="TARIFFID";
    private static final String KEY_PROPOSEDLOAD="PROPOSEDLOAD";
    private static final String KEY_PHASE="PHASE";
    private static final String KEY_LOAD="LOAD";
    private static final String KEY_DIV_ID="DIV_ID";
    private static final String KEY_SUB_DIV_ID="SUB_DIV_ID";
    private static final String KEY_SECTION_ID="SECTION_ID";
    private static final String KEY_DATE_TIME="DATE_TIME";
    private static final String KEY_APDRP_FLAG="APDRP_FLAG";
    /**
     * Status of a consumer row; it defaults to 'D', getPendingWorkCount counts rows still at 'D',
     * and deleteSolarPanelDetails sets it back to 'D'.
     */
    private static final String KEY_STATUS="status";

    private static final String KEY_CAPACITY_OF_SOLAR_PLANT="capacity_of_solar_plant";
    private static final String KEY_DATE_OF_INSTALLATION="date_of_installation";
    private static final String KEY_NO_OF_SOLAR_MODULE="no_of_solar_module";
    private static final String KEY_CAPACITY_OF_SOLAR_MODULE="capacity_of_solar_module";
    private static final String KEY_CAPACITY_OF_SOLAR_INVERTER="capacity_of_solar_inverter";
    private static final String KEY_MAKE_OF_SOLAR_INVERTER="make_of_solar_inverter";
    private static final String KEY_IS_BATTERY_INSTALLED="is_battery_installed";
    private static final String KEY_IS_SURGE_PROTECTION_INSTALLED="is_surge_protection_installed";
    private static final String KEY_IS_MCB_INSTALLED="is_mcb_installed";
    private static final String KEY_IS_EARTHING_INSTALLED="is_earthling_installed";
    private static final String KEY_IS_LIGHTNING_ARRESTER_INSTALLED="is_lightning_arrester_installed";
    private static final String KEY_SOLAR_METER_SL_NO="solar_meter_sl_no";
    private static final String KEY_SOLAR_METER_MAKE="solar_meter_make";
    private static final String KEY_SOLAR_PANEL_MAKE="solar_panel_make";
    private static final String KEY_ENTRY_DATE="entry_date";
    private static final String KEY_CONSUMER_DECLARATION="consumer_declaration";
    private static final String KEY_ELECTRICITY_BILL="electricity_bill";
    private static final String KEY_PHOTO_PANEL="photo_panel";
    private static final String KEY_PHOTO_PASSPORT="photo_passport";
    private static final String KEY_PHOTO_SPV_SYSTEM="photo_spv_system";
    private static final String KEY_PANEL_COUNT="panel_count";
    private static final String KEY_ENTERED_BY="entered_by";
    private static final String KEY_LATITUDE="latitude";
    private static final String KEY_LONGITUDE="longitude";
    /**
     * Although named like a column, this names the per-panel table, whose rows point to a plant
     * row through ack_no.
     */
    private static final String KEY_PANELDETAILS="paneldetails";

    //Meter model column
    private static final String KEY_METERMODEL="Metermodellist";

    Context context;


    /**
     * Only records the name and version; the file and tables are made on the first
     * getReadableDatabase or getWritableDatabase call, which runs onCreate if SolarDB does not yet
     * exist.
     */
    public DBHelper(Context context) {
        super(context,DATABASE_NAME,null,DB_VERSION);
        this.context=context;
    }
    /**
     * Runs once, when the database file is first created, and builds all five tables in one pass.
     * Because onUpgrade is empty and the version stays 1, any change to these statements reaches
     * only devices that create the file fresh.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        //Plant details table
        String tableDetails="CREATE TABLE "+TABLE_PANEL_DETAILS+"("+KEY_REQUEST_NO+" TEXT , "
                +KEY_CON_ID+" TEXT, "
                +KEY_ACK_NO_P+" TEXT PRIMARY KEY, "
                +KEY_CAPACITY_OF_SOLAR_PLANT+ " INTEGER , "
                +KEY_DATE_OF_INSTALLATION+ " DATE, "
                +KEY_NO_OF_SOLAR_MODULE+ " INTEGER, "
                +KEY_CAPACITY_OF_SOLAR_MODULE+ " REAL, "
                +KEY_CAPACITY_OF_SOLAR_INVERTER+ " INTEGER, "
                +KEY_MAKE_OF_SOLAR_INVERTER+ " TEXT, "
                +KEY_IS_BATTERY_INSTALLED+ " TEXT, "
                +KEY_IS_SURGE_PROTECTION_INSTALLED+ " TEXT, "
                +KEY_IS_MCB_INSTALLED+ " TEXT, "
                +KEY_IS_EARTHING_INSTALLED+ " TEXT, "
                +KEY_IS_LIGHTNING_ARRESTER_INSTALLED+ " TEXT, "
                +KEY_SOLAR_METER_SL_NO+ " TEXT, "
                +KEY_SOLAR_METER_MAKE+ " TEXT, "
                +KEY_SOLAR_PANEL_MAKE+ " TEXT, "
                +KEY_ENTRY_DATE+" DATE , "
                +KEY_PANEL_COUNT+" TEXT, "
                +KEY_LATITUDE+" TEXT, "
                +KEY_LONGITUDE+" TEXT, "
                +KEY_ENTERED_BY+" TEXT, "
                +KEY_CONSUMER_DECLARATION+" TEXT, "
                +KEY_ELECTRICITY_BILL+" TEXT, "
                +KEY_PHOTO_SPV_SYSTEM+" TEXT, "
                +KEY_PHOTO_PASSPORT+" TEXT, "
                +KEY_PHOTO_PANEL+" TEXT"
                +")";
        db.execSQL(tableDetails);

        // Keyed by ACK_NO, so downloading the same consumer twice hits a constraint error that
        // insertDownloadedConsumer reports as false. The NOT NULL DEFAULT 'D' status means a fresh
        // row always starts as pending work.
        String consumerTable="CREATE TABLE "+TABLE_DOWNLOADED_CONSUMER+"("
                +KEY_ACK_NO+" TEXT PRIMARY KEY, "
                +KEY_REQUEST_NO_D+" TEXT, "
                +KEY_CONSUMER_ID+" TEXT, "
                +KEY_CNAME+" TEXT, "
                +KEY_FA_HU_NAME+" TEXT, "
                +KEY_MOBILENO+" TEXT, "
                +KEY_ADDRESS+" TEXT, "
                +KEY_SECTION_NAME+" TEXT, "
                +KEY_SUBDIVISIONNAME+" TEXT, "
                +KEY_DIV_NAME+" TEXT, "
                +KEY_TARIFFID+" TEXT, "
                +KEY_PHASE+" TEXT, "
                +KEY_LOAD+" TEXT, "
                +KEY_DIV_ID+" TEXT, "
                +KEY_SUB_DIV_ID+" TEXT, "
                +KEY_SECTION_ID+" TEXT, "
                +KEY_PROPOSEDLOAD+" TEXT, "
                +KEY_DATE_TIME+" TEXT,"
                +KEY_APDRP_FLAG+" TEXT,"
                +KEY_STATUS+" TEXT NOT NULL DEFAULT 'D'"
                +")";

        db.execSQL(consumerTable);

        //Panel details table
        String paneldetails_b="CREATE TABLE "+KEY_PANELDETAILS+"("
                +KEY_ACK_NO_P+" TEXT, "
                +KEY_REQUEST_NO+" TEXT, "
                +"panel_sl_no"+" TEXT, "
                +"capacity"+" NUMBER, "
                +"panelmake"+" TEXT,"
                +"consumerid"+" TEXT,"
                +"panelinstallation"+" DATE,"
                +"panelinstallationdate"+" DATE,"
                +"enter_by"+" TEXT"
                +")";
        db.execSQL(paneldetails_b);

        //User details
        String userTable="CREATE TABLE user("
                + "userName"+" TEXT, "
                + "userID"+" TEXT PRIMARY KEY, "
                + "password"+" TEXT, "
                + "imei"+" TEXT, "
                + "circle"+" TEXT, "
                + "circleId"+" TEXT, "
                + "division"+" TEXT, "
                + "divisionId"+" TEXT, "
                + "subDiv"+" TEXT, "
                + "subDivId"+" TEXT, "
                + "section"+" TEXT, "
                + "sectionId"+" Text, "
                + "vendorId"+" TEXT"
                +")";
        db.execSQL(userTable);

        //Meter model table
        db.execSQL("CREATE TABLE metermodel("+KEY_METERMODEL+" TEXT)");





    }

    /**
     * Empty, so a raised DB_VERSION would leave existing tables exactly as onCreate first built
     * them.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }


    //Insert the Downloaded Consumers
    public boolean insertDownloadedConsumer(DownloadedConsumer downloadedConsumer){
        // Holds the new row id cast to int; it stays 0 if the insert throws.
        int l=0;
        try {
            SQLiteDatabase db=this.getWritableDatabase();
            ContentValues cv=new ContentValues();
            // Status is not put, so the column takes its default 'D'.
            cv.put(KEY_ACK_NO,downloadedConsumer.getACK_NO());
            cv.put(KEY_REQUEST_NO_D,downloadedConsumer.getSR_NO());
            cv.put(KEY_CNAME,downloadedConsumer.getCNAME());
            cv.put(KEY_FA_HU_NAME,downloadedConsumer.getFA_HU_NAME());
            cv.put(KEY_MOBILENO,downloadedConsumer.getMOBILENO());
            cv.put(KEY_ADDRESS,downloadedConsumer.getADDRESS());
            cv.put(KEY_SECTION_NAME,downloadedConsumer.getSECTION_NAME());
            cv.put(KEY_SUBDIVISIONNAME,downloadedConsumer.getSUBDIVISIONNAME());
            cv.put(KEY_DIV_NAME,downloadedConsumer.getDIV_NAME());
            cv.put(KEY_TARIFFID,downloadedConsumer.getTARIFFID());
            cv.put(KEY_PHASE,downloadedConsumer.getPHASE());
            cv.put(KEY_LOAD,downloadedConsumer.getLOAD());
            cv.put(KEY_DIV_ID,downloadedConsumer.getDIV_ID());
            cv.put(KEY_SUB_DIV_ID,downloadedConsumer.getSUB_DIV_ID());
            cv.put(KEY_SECTION_ID,downloadedConsumer.getSECTION_ID());
            cv.put(KEY_PROPOSEDLOAD,downloadedConsumer.getPROPOSEDLOAD());
            cv.put(KEY_DATE_TIME,downloadedConsumer.getDATE_TIME());
            cv.put(KEY_APDRP_FLAG,downloadedConsumer.getAPDRP_FLAG());
            cv.put(KEY_CONSUMER_ID,downloadedConsumer.getCON_ID());

            // insertOrThrow, unlike insert, throws on a constraint failure, so a duplicate ACK_NO
            // reaches the first catch. Row ids start at 1, so any successful insert gives l
            // greater than 0.
            l = (int) db.insertOrThrow(TABLE_DOWNLOADED_CONSUMER,null,cv);
        }
        catch (SQLiteConstraintException e)
        {
            // Duplicate acknowledgement numbers are treated as a failed insert rather than an
            // error passed to the caller.
            Log.d("UNIQUE constraint:","Duplicate data..."+e.getMessage());
            return false;
        }
        catch (Exception e){
            Log.d("Exception:",e.getMessage());
            return false;
        }
        return l>0;
    }

    //Insert user details
    public boolean insertUserDetails(User user){

        // Uses insert, which returns -1 instead of throwing on failure such as an existing userID,
        // so that case comes back as false.
        SQLiteDatabase db=this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        cv.put("userName",user.getName());
        cv.put("userID",user.getUserId());
        cv.put("password",user.getPassword());
        cv.put("imei",user.getImei());
        cv.put("circle",user.getCircle());
        cv.put("circleId",user.getCircleId());
        cv.put("division",user.getDivision());
        cv.put("divisionId",user.getDivisionId());
        cv.put("subDiv",user.getSubDiv());
        cv.put("subDivId",user.getSubDivId());
        cv.put("section",user.getSection());
        cv.put("sectionId",user.getSectionId());
        cv.put("vendorId",user.getVendorId());
        int l=(int) db.insert("user",null,cv);
        return l>0;
    }

    //insert meter model--
    public boolean addMeterModel(Context context, MeterModel meterModel)
    {
        // The context parameter is not read; the helper's own database is used. Nothing stops the
        // same make being inserted again.
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(KEY_METERMODEL,meterModel.getName());


        int l = (int) sqLiteDatabase.insert("metermodel",null,cv);
        return l>0;

    }

    //insert solar panel details in database
    public boolean addSolarPanelDetails(Context context, SolarPanelDetails solarPanelDetails)
    {
        // Writes the plant row first and only then its panels, so panels never get a parent that
        // failed to insert. The handle is left open.
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        ContentValues cv=new ContentValues();

        cv.put(KEY_REQUEST_NO,solarPanelDetails.getRequestNo());
        cv.put(KEY_CAPACITY_OF_SOLAR_PLANT,solarPanelDetails.getCapacityOfSolarPlant());
        // Formats as day-month-year then 24-hour time. A year pattern of other than two letters
        // prints the full year, so a four-digit year is stored. A null installation date would
        // make format throw before anything is inserted.
        cv.put(KEY_DATE_OF_INSTALLATION,new SimpleDateFormat("dd-MM-yyy HH:mm:ss").format(solarPanelDetails.getDateOfInstallation()));
        cv.put(KEY_NO_OF_SOLAR_MODULE,solarPanelDetails.getNoOfSolarModule());
        cv.put(KEY_CAPACITY_OF_SOLAR_MODULE,solarPanelDetails.getCapacityOfSolarModule());
        cv.put(KEY_CAPACITY_OF_SOLAR_INVERTER,solarPanelDetails.getCapacityOfSolarInverter());
        cv.put(KEY_MAKE_OF_SOLAR_INVERTER,solarPanelDetails.getSolarInverterMake());
        cv.put(KEY_IS_BATTERY_INSTALLED,solarPanelDetails.getBatteryInstalled());
        cv.put(KEY_IS_SURGE_PROTECTION_INSTALLED,solarPanelDetails.getSurgeProtectionInstalled());
        cv.put(KEY_IS_MCB_INSTALLED,solarPanelDetails.getMcbInstalled());
        cv.put(KEY_IS_EARTHING_INSTALLED,solarPanelDetails.getEarthingInstalled());
        System.out.println(solarPanelDetails.getEarthingInstalled());
        cv.put(KEY_IS_LIGHTNING_ARRESTER_INSTALLED,solarPanelDetails.getLightningArresterInstalled());
        cv.put(KEY_SOLAR_METER_SL_NO,solarPanelDetails.getSolarMeterSerialNo());
        cv.put(KEY_SOLAR_METER_MAKE,solarPanelDetails.getSolarMeterMake());
        cv.put(KEY_SOLAR_PANEL_MAKE,solarPanelDetails.getSolarPanelMake());
        // Written with the same pattern as the installation date; getPanelDetails reads it back
        // with a four-letter year pattern.
        cv.put(KEY_ENTRY_DATE,new SimpleDateFormat("dd-MM-yyy HH:mm:ss").format(solarPanelDetails.getEntryDate()));
        cv.put(KEY_CON_ID,solarPanelDetails.getConsumerId());
        // ACK_NO is put into a table whose column is ack_no; SQLite matches column names without
        // regard to case, so this fills the plant table's primary key.
        cv.put(KEY_ACK_NO,solarPanelDetails.getAckNo());
        cv.put(KEY_PANEL_COUNT,solarPanelDetails.getPanelCount());
        cv.put(KEY_LATITUDE,solarPanelDetails.getLatitude());
        cv.put(KEY_LONGITUDE,solarPanelDetails.getLongitude());
        cv.put(KEY_ENTERED_BY,solarPanelDetails.getEnteredBy());
        cv.put(KEY_PHOTO_SPV_SYSTEM,solarPanelDetails.getPhoto_spv_system_address());
        cv.put(KEY_PHOTO_PASSPORT,solarPanelDetails.getPhoto_passport_address());
        cv.put(KEY_PHOTO_PANEL,solarPanelDetails.getPhoto_panel_address());
        cv.put(KEY_CONSUMER_DECLARATION,solarPanelDetails.getConsumerDeclaration());
        cv.put(KEY_ELECTRICITY_BILL,solarPanelDetails.getElectricityBill());




        // insert returns -1 on failure, for example when a plant row with this ack_no already
        // exists, and then no panel rows are written and false is returned.
        int l = (int) sqLiteDatabase.insert(TABLE_PANEL_DETAILS,null,cv);
        if(l>0)
        {
            // A null or empty panel list still counts as success once the plant row is in.
            ArrayList<PanelDetail> arrPanelDetails=solarPanelDetails.getPanelDetails();
            if(arrPanelDetails!=null && arrPanelDetails.size()>0)
            {
                for(PanelDetail pd:arrPanelDetails)
                {
                    ContentValues cv1=new ContentValues();
                    // Each panel copies the parent's ack_no and request number, which
                    // getPanelDetails and deleteSolarPanelDetails use to find it again.
                    cv1.put(KEY_ACK_NO_P,solarPanelDetails.getAckNo());
                    cv1.put(KEY_REQUEST_NO,solarPanelDetails.getRequestNo());
                    cv1.put("panel_sl_no",pd.getPanelSlNo());
                    cv1.put("capacity",pd.getCapacity());
                    cv1.put("panelmake",pd.getPanel_make());
                    cv1.put("consumerid",pd.getCon_id());
                    // Panel dates are stored without a time part, day-month-year only, and are
                    // read back with the same pattern.
                    cv1.put("panelinstallation",new SimpleDateFormat("dd-MM-yyy").format(pd.getInstallationdate()));
                    cv1.put("panelinstallationdate",new SimpleDateFormat("dd-MM-yyy").format(pd.getEnterdate()));
                    cv1.put("enter_by",pd.getEnterby());
                    // The result of each panel insert does not affect the return value; true
                    // reports only that the plant row went in.
                    sqLiteDatabase.insert(KEY_PANELDETAILS,null,cv1);

                }
            }
            return true;
        }
        else
        {
            return false;
        }

    }

    /**
     * Removes a saved plant record and its panels, then marks the consumer as pending again.
     */
    public boolean deleteSolarPanelDetails(SolarPanelDetails solarPanelDetails)
    {
        SQLiteDatabase sqLiteDatabase=this.getWritableDatabase();
        String[] ackArgs=new String[]{String.valueOf(solarPanelDetails.getAckNo())};
        // Because ack_no is the plant table's primary key, i is 0 or 1.
        int i=sqLiteDatabase.delete(TABLE_PANEL_DETAILS,"ack_no=?",ackArgs);

        // Panel rows are deleted even when no plant row matched, so orphaned panels for that
        // ack_no are cleared too.
        sqLiteDatabase.delete(KEY_PANELDETAILS,"ack_no=?",ackArgs);
        if(i>0)
        {
            // Runs only when a plant row was removed. updateStatus closes the shared handle, which
            // is why it comes after both deletes.
            updateStatus(TABLE_DOWNLOADED_CONSUMER,KEY_STATUS,"D",solarPanelDetails.getAckNo());
            return true;
        }
        else
        {
            return false;
        }
    }

    //get plant details count
    public int getPanelDetailCount()
    {
        // Counts by stepping through every row of the plant table, so the result equals its row
        // count, 0 for an empty table.
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_PANEL_DETAILS,null);
        int i=0;
        while (cursor.moveToNext())
        {
            i++;
        }
        cursor.close();
        Log.d("Panel Record:","Total No:"+i);
        return i;
    }

    /**
     * Returns a User even when the table is empty, in which case none of its setters have been
     * called.
     */
    public User getUserDetails() {
        SQLiteDatabase db=this.getReadableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM user",null);
        User user = new User();
        // Each row overwrites the same User, so with several rows the last one read wins.
        while (cursor.moveToNext())
        {
            user.setName(cursor.getString(cursor.getColumnIndex("userName")));
            user.setUserId(cursor.getString(cursor.getColumnIndex("userID")));
            user.setPassword(cursor.getString(cursor.getColumnIndex("password")));
            user.setImei(cursor.getString(cursor.getColumnIndex("imei")));
            user.setCircle(cursor.getString(cursor.getColumnIndex("circle")));
            user.setCircleId(cursor.getString(cursor.getColumnIndex("circleId")));
            user.setDivision(cursor.getString(cursor.getColumnIndex("division")));
            user.setDivisionId(cursor.getString(cursor.getColumnIndex("divisionId")));
            user.setSubDiv(cursor.getString(cursor.getColumnIndex("subDiv")));
            user.setSubDivId(cursor.getString(cursor.getColumnIndex("subDivId")));
            user.setSection(cursor.getString(cursor.getColumnIndex("section")));
            user.setSectionId(cursor.getString(cursor.getColumnIndex("sectionId")));
            user.setVendorId(cursor.getString(cursor.getColumnIndex("vendorId")));
        }
        cursor.close();
        // Closes the helper's database; the next call to the helper reopens it.
        db.close();
        return user;
    }

    public int getDownloadedConsumerCount()
    {
        // Same row-by-row count as getPanelDetailCount, over the consumer table.
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_DOWNLOADED_CONSUMER,null);
        int i=0;
        while (cursor.moveToNext())
        {
            i++;
        }
        cursor.close();
        Log.d("Downloaded Consumer:","Total No:"+i);
        return i;
    }

    //get pending work count
    public int getPendingWorkCount()
    {
        SQLiteDatabase db=this.getReadableDatabase();
        // Pending work means consumer rows whose status is still 'D', the value they are inserted
        // with and the value deleteSolarPanelDetails restores.
        Cursor cursor = db.rawQuery("SELECT * from "+TABLE_DOWNLOADED_CONSUMER+ " where "+KEY_STATUS+"='D'",null);
        int i=0;
        while (cursor.moveToNext())
        {
            i++;
        }
        cursor.close();

        return i;
    }
    //update status
    public int updateStatus(String table,String column,String value,String ackNo)
    {
        // Sets one column to one value on every row of the given table whose ACK_NO matches, and
        // returns how many rows changed, 0 when none match. The column name in the where clause is
        // fixed, and SQLite also matches it to the lower-case ack_no of the plant and panel
        // tables.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv=new ContentValues();
        cv.put(column,value);

        int i = db.update(table,cv,"ACK_NO=?",new String[]{String.valueOf(ackNo)});
        // Closing here means callers such as deleteSolarPanelDetails must finish their own work on
        // the handle before calling this.
        db.close();
        return i;
    }

    //get all panel details
    public ArrayList<SolarPanelDetails> getPanelDetails()
    {
        // Builds one SolarPanelDetails per plant row, each with the list of its panels. Rows whose
        // fields cannot be read are left out of the result.
        ArrayList<SolarPanelDetails> arrSolarPanelDetails= new ArrayList<>();
        SQLiteDatabase solarDb = this.getWritableDatabase();
        Cursor cursor = solarDb.rawQuery("SELECT * FROM "+TABLE_PANEL_DETAILS,null);

        while (cursor.moveToNext())
        {
            SolarPanelDetails solarPanelDetails=new SolarPanelDetails();
            // The try covers the whole row, so a ParseException on either date, or any other
            // exception, skips this plant and it is not added to the list.
            try{
                solarPanelDetails.setRequestNo(
                        cursor.getString(cursor.getColumnIndex(KEY_REQUEST_NO)));
                solarPanelDetails.setCapacityOfSolarPlant(
                        cursor.getInt(cursor.getColumnIndex(KEY_CAPACITY_OF_SOLAR_PLANT)));
                // Read back with the same pattern used when writing, so the stored text
                // round-trips to a Date.
                solarPanelDetails.setDateOfInstallation(
                        new SimpleDateFormat("dd-MM-yyy HH:mm:ss").parse(cursor.getString(cursor.getColumnIndex(KEY_DATE_OF_INSTALLATION))));
                solarPanelDetails.setNoOfSolarModule(
                        cursor.getInt(cursor.getColumnIndex(KEY_NO_OF_SOLAR_MODULE)));
                solarPanelDetails.setCapacityOfSolarModule(
                        cursor.getFloat(cursor.getColumnIndex(KEY_CAPACITY_OF_SOLAR_MODULE)));
                solarPanelDetails.setSolarInverterMake(
                        cursor.getString(cursor.getColumnIndex(KEY_MAKE_OF_SOLAR_INVERTER)));
                solarPanelDetails.setCapacityOfSolarInverter(
                        cursor.getInt(cursor.getColumnIndex(KEY_CAPACITY_OF_SOLAR_INVERTER)));
                solarPanelDetails.setBatteryInstalled(
                        cursor.getString(cursor.getColumnIndex(KEY_IS_BATTERY_INSTALLED)));
                solarPanelDetails.setSurgeProtectionInstalled(
                        cursor.getString(cursor.getColumnIndex(KEY_IS_SURGE_PROTECTION_INSTALLED)));
                solarPanelDetails.setMcbInstalled(
                        cursor.getString(cursor.getColumnIndex(KEY_IS_MCB_INSTALLED)));
                solarPanelDetails.setEarthingInstalled(
                        cursor.getString(cursor.getColumnIndex(KEY_IS_EARTHING_INSTALLED)));
                solarPanelDetails.setLightningArresterInstalled(
                        cursor.getString(cursor.getColumnIndex(KEY_IS_LIGHTNING_ARRESTER_INSTALLED)));
                solarPanelDetails.setSolarMeterSerialNo(
                        cursor.getString(cursor.getColumnIndex(KEY_SOLAR_METER_SL_NO)));
                solarPanelDetails.setSolarMeterMake(
                        cursor.getString(cursor.getColumnIndex(KEY_SOLAR_METER_MAKE)));
                solarPanelDetails.setSolarPanelMake(
                        cursor.getString(cursor.getColumnIndex(KEY_SOLAR_PANEL_MAKE)));
                // Written with three year letters but parsed with four; for parsing, any pattern
                // of more than two year letters reads the year literally, so both handle the
                // stored four-digit year the same way.
                solarPanelDetails.setEntryDate(
                        new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                                .parse(cursor.getString(cursor.getColumnIndex(KEY_ENTRY_DATE))));
                solarPanelDetails.setConsumerId(
                        cursor.getString(cursor.getColumnIndex(KEY_CON_ID)));
                solarPanelDetails.setAckNo(
                        cursor.getString(cursor.getColumnIndex(KEY_ACK_NO_P)));
                solarPanelDetails.setPanelCount(
                        cursor.getString(cursor.getColumnIndex(KEY_PANEL_COUNT)));
                solarPanelDetails.setLatitude(
                        cursor.getString(cursor.getColumnIndex(KEY_LATITUDE)));
                solarPanelDetails.setLongitude(
                        cursor.getString(cursor.getColumnIndex(KEY_LONGITUDE)));
                solarPanelDetails.setEnteredBy(
                        cursor.getString(cursor.getColumnIndex(KEY_ENTERED_BY)));
                solarPanelDetails.setConsumerDeclaration(
                        cursor.getString(cursor.getColumnIndex(KEY_CONSUMER_DECLARATION)));
                solarPanelDetails.setElectricityBill(
                        cursor.getString(cursor.getColumnIndex(KEY_ELECTRICITY_BILL)));
                solarPanelDetails.setPhoto_spv_system_address(
                        cursor.getString(cursor.getColumnIndex(KEY_PHOTO_SPV_SYSTEM)));
                solarPanelDetails.setPhoto_passport_address(
                        cursor.getString(cursor.getColumnIndex(KEY_PHOTO_PASSPORT)));
                solarPanelDetails.setPhoto_panel_address(
                        cursor.getString(cursor.getColumnIndex(KEY_PHOTO_PANEL)));


                // Panels for this plant are fetched by ack_no through a second cursor while the
                // outer cursor stays open; the helper hands back the same database object.
                ArrayList<PanelDetail> panelDetails = new ArrayList<>();
                SQLiteDatabase dbs=this.getWritableDatabase();
                Cursor cursor1=dbs.rawQuery("SELECT * FROM "+KEY_PANELDETAILS+" where "+KEY_ACK_NO_P+"=?",
                        new String[]{String.valueOf(solarPanelDetails.getAckNo())});

                while (cursor1.moveToNext())
                {
                    PanelDetail pd=new PanelDetail();
                    // Failures here are swallowed per panel, so a panel is still added with
                    // whatever fields were set before the failing one.
                    try{
                        pd.setPanelSlNo(cursor1.getString(cursor1.getColumnIndex("panel_sl_no")));
                        pd.setCapacity(cursor1.getInt(cursor1.getColumnIndex("capacity")));
                        pd.setCon_id(cursor1.getString(cursor1.getColumnIndex("consumerid")));
                        pd.setPanel_make(cursor1.getString(cursor1.getColumnIndex("panelmake")));
                        pd.setEnterby(cursor1.getString(cursor1.getColumnIndex("enter_by")));
                        pd.setInstallationdate(new SimpleDateFormat("dd-MM-yyy")
                                .parse(cursor1.getString(cursor1.getColumnIndex("panelinstallation"))));
                        pd.setEnterdate(new SimpleDateFormat("dd-MM-yyy")
                                .parse(cursor1.getString(cursor1.getColumnIndex("panelinstallationdate"))));
                    }
                    catch (Exception ex)
                    {

                    }
                    panelDetails.add(pd);

                }
                cursor1.close();
                // An empty list, not null, is set when the plant has no panel rows.
                solarPanelDetails.setPanelDetails(panelDetails);
                arrSolarPanelDetails.add(solarPanelDetails);
            }
            catch (ParseException e)
            {
                Log.d("Exception parsing date getPanelDetails:",e.getMessage());
                e.printStackTrace();
            }
            catch (Exception e)
            {
                e.printStackTrace();

            }
        }
        // The handle is not closed here, unlike the consumer list reads.
        cursor.close();

        return arrSolarPanelDetails;
    }

    //Get downloaded consumer list
    public ArrayList<DownloadedConsumer> getDownloadedConsumerList()
    {
        // Maps every consumer column except DATE_TIME and APDRP_FLAG, which stay unset on the
        // returned objects. Returns an empty list for an empty table.
        ArrayList<DownloadedConsumer> consumers=new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_DOWNLOADED_CONSUMER,null);
        while (cursor.moveToNext())
        {
            DownloadedConsumer downloadedConsumer=new DownloadedConsumer();
            //Consumer details
            downloadedConsumer.setSR_NO(cursor.getString(cursor.getColumnIndex(KEY_REQUEST_NO_D)));
            downloadedConsumer.setACK_NO(cursor.getString(cursor.getColumnIndex(KEY_ACK_NO)));
            downloadedConsumer.setCNAME(cursor.getString(cursor.getColumnIndex(KEY_CNAME)));
            downloadedConsumer.setFA_HU_NAME(cursor.getString(cursor.getColumnIndex(KEY_FA_HU_NAME)));
            downloadedConsumer.setMOBILENO(cursor.getString(cursor.getColumnIndex(KEY_MOBILENO)));
            downloadedConsumer.setADDRESS(cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
            downloadedConsumer.setSECTION_NAME(cursor.getString(cursor.getColumnIndex(KEY_SECTION_NAME)));
            downloadedConsumer.setSUBDIVISIONNAME(cursor.getString(cursor.getColumnIndex(KEY_SUBDIVISIONNAME)));
            downloadedConsumer.setDIV_NAME(cursor.getString(cursor.getColumnIndex(KEY_DIV_NAME)));
            downloadedConsumer.setTARIFFID(cursor.getString(cursor.getColumnIndex(KEY_TARIFFID)));
            downloadedConsumer.setPROPOSEDLOAD(cursor.getString(cursor.getColumnIndex(KEY_PROPOSEDLOAD)));
            downloadedConsumer.setPHASE(cursor.getString(cursor.getColumnIndex(KEY_PHASE)));
            downloadedConsumer.setLOAD(cursor.getString(cursor.getColumnIndex(KEY_LOAD)));
            downloadedConsumer.setDIV_ID(cursor.getString(cursor.getColumnIndex(KEY_DIV_ID)));
            downloadedConsumer.setSUB_DIV_ID(cursor.getString(cursor.getColumnIndex(KEY_SUB_DIV_ID)));
            downloadedConsumer.setSECTION_ID(cursor.getString(cursor.getColumnIndex(KEY_SECTION_ID)));
            downloadedConsumer.setSTATUS(cursor.getString(cursor.getColumnIndex(KEY_STATUS)));
            downloadedConsumer.setCON_ID(cursor.getString(cursor.getColumnIndex(KEY_CONSUMER_ID)));
            consumers.add(downloadedConsumer);
        }
        cursor.close();
        // Closes the handle after the cursor; the next helper call reopens it.
        db.close();
        return consumers;
    }

    //Get downloaded consumer list based on a condition
    public ArrayList<DownloadedConsumer> getDownloadedConsumerList(String condition)
    {
        // The condition text is placed after where exactly as given, so it must be valid SQL for
        // this table; for example "status='D'" returns the same rows that getPendingWorkCount
        // counts.
        ArrayList<DownloadedConsumer> consumers=new ArrayList<>();
        SQLiteDatabase db=this.getWritableDatabase();
        // No selection arguments are bound; any values must already be written into the condition.
        Cursor cursor=db.rawQuery("SELECT * FROM "+TABLE_DOWNLOADED_CONSUMER + " where "+condition,null);
        while (cursor.moveToNext())
        {
            DownloadedConsumer downloadedConsumer=new DownloadedConsumer();
            //Consumer details
            downloadedConsumer.setSR_NO(cursor.getString(cursor.getColumnIndex(KEY_REQUEST_NO_D)));
            downloadedConsumer.setACK_NO(cursor.getString(cursor.getColumnIndex(KEY_ACK_NO)));
            downloadedConsumer.setPROPOSEDLOAD(cursor.getString(cursor.getColumnIndex(KEY_PROPOSEDLOAD)));
            downloadedConsumer.setCNAME(cursor.getString(cursor.getColumnIndex(KEY_CNAME)));
            downloadedConsumer.setFA_HU_NAME(cursor.getString(cursor.getColumnIndex(KEY_FA_HU_NAME)));
            downloadedConsumer.setMOBILENO(cursor.getString(cursor.getColumnIndex(KEY_MOBILENO)));
            downloadedConsumer.setADDRESS(cursor.getString(cursor.getColumnIndex(KEY_ADDRESS)));
            downloadedConsumer.setSECTION_NAME(cursor.getString(cursor.getColumnIndex(KEY_SECTION_NAME)));
            downloadedConsumer.setSUBDIVISIONNAME(cursor.getString(cursor.getColumnIndex(KEY_SUBDIVISIONNAME)));
            downloadedConsumer.setDIV_NAME(cursor.getString(cursor.getColumnIndex(KEY_DIV_NAME)));
            downloadedConsumer.setTARIFFID(cursor.getString(cursor.getColumnIndex(KEY_TARIFFID)));
            downloadedConsumer.setPHASE(cursor.getString(cursor.getColumnIndex(KEY_PHASE)));
            downloadedConsumer.setLOAD(cursor.getString(cursor.getColumnIndex(KEY_LOAD)));
            downloadedConsumer.setDIV_ID(cursor.getString(cursor.getColumnIndex(KEY_DIV_ID)));
            downloadedConsumer.setSUB_DIV_ID(cursor.getString(cursor.getColumnIndex(KEY_SUB_DIV_ID)));
            downloadedConsumer.setSECTION_ID(cursor.getString(cursor.getColumnIndex(KEY_SECTION_ID)));
            downloadedConsumer.setSTATUS(cursor.getString(cursor.getColumnIndex(KEY_STATUS)));
            downloadedConsumer.setCON_ID(cursor.getString(cursor.getColumnIndex(KEY_CONSUMER_ID)));
            consumers.add(downloadedConsumer);
        }
        cursor.close();
        db.close();
        return consumers;
    }

    //Delete all records of a table
    public void truncateTable(String tableName)
    {
        // Clears all rows of the named table and leaves the table itself in place. The handle is
        // left open.
        SQLiteDatabase db=this.getWritableDatabase();
        db.execSQL("DELETE FROM "+tableName);
        // VACUUM rebuilds the file to give back the pages freed by the delete; SQLite refuses it
        // inside a transaction, so this must not run within one.
        db.execSQL("VACUUM");
    }
    //Delete records matching a condition
    public void deleteRecordByCondition(String Table,String condition)
    {
        SQLiteDatabase db=this.getWritableDatabase();
        // Table and condition are joined into the statement text as given, the same way as in
        // getDownloadedConsumerList.
        String query="DELETE FROM "+Table+" where "+condition;
        db.execSQL(query);
        db.close();
    }

    //Delete Database
    public void deleteDatabase(Context mContext)
    {
        // Removes the whole SolarDB file through the context, so the next helper call creates it
        // again and runs onCreate.
        mContext.deleteDatabase(DATABASE_NAME);
    }

}
