/*
 * Key-value save data held in five maps and written one entry per line as key:value. Ints, floats,
 * booleans and the stringDefaults map add a trailing :i, :f, :b or :s tag; plain strings carry
 * none. load reads from external or internal storage, as useExternal selects, and readEntries
 * replaces every map with the file's contents. save goes through saveAll, which adds bookkeeping
 * entries and rewrites the whole file from toSaveText. When encrypted is set, each line passes
 * through AdUtils with encryptionKey in both directions. The constructors ask SaveFileManager for
 * the folder name, so that manager must exist first.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.welmelor.lib.YoActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SaveFile
{
    /**
     * All maps are keyed by entry name. strings and stringDefaults are separate, so a key set
     * through one is invisible to the other's getters.
     */
    HashMap boolValues;
    private HashMap floatValues;
    private HashMap intValues;
    private String logTag;
    private String saveName;
    private HashMap stringDefaults;
    private HashMap strings;
    protected String fileName;
    /**
     * Selects the line encoding for reading as well as writing, so enableEncryption has to run
     * before load, not only before save.
     */
    public boolean encrypted;
    public String encryptionKey;
    private String extension;
    public String folderName;
    private boolean initialized;
    /**
     * When true, saveAll still updates the bookkeeping entries in memory but writes nothing.
     */
    public boolean saveDisabled;
    /**
     * Selects the external-storage path for both load and save.
     */
    public boolean useExternal;
    private ObfuscatedInt buffer = new ObfuscatedInt(2);

    private ObfuscatedLong timer = new ObfuscatedLong();

    /**
     * Defaults are the .sav extension, no encryption, external storage and saving enabled.
     */
    public SaveFile(String name)
    {
        this.logTag = "YoSaveFile";
        this.extension = ".sav";
        this.strings = new HashMap();
        this.intValues = new HashMap();
        this.floatValues = new HashMap();
        this.boolValues = new HashMap();
        this.stringDefaults = new HashMap();
        this.encrypted = false;
        this.encryptionKey = "";

        this.saveDisabled = false;
        this.useExternal = true;

	    this.initialized = false;
        
        initFile(name);
    }

    /**
     * Differs from the other constructor only in the extension. The extension sets the file name
     * and, for .shr, adds a recorded date on save.
     */
    public SaveFile(String name, String extension)
    {
	    this.logTag = "YoSaveFile";
	    this.extension = ".sav";
	    this.strings = new HashMap();
	    this.intValues = new HashMap();
	    this.floatValues = new HashMap();
	    this.boolValues = new HashMap();
	    this.stringDefaults = new HashMap();
	    this.encrypted = false;
	    this.encryptionKey = "";

        this.saveDisabled = false;
        this.useExternal = true;
	    this.initialized = false;
        this.extension = extension;
        
        initFile(name);
    }
    
    private void initFile(String name)
    {
    	Log.i(this.logTag, "create save file : " + name);
    	
    	this.saveName = name;
        this.folderName = SaveFileManager.getInstance().getBaseName();
        // The file name is the entry name plus the extension; "stats" with ".sav" gives
        // "stats.sav".
        this.fileName = name + this.extension;
    }
    
    private void readEntries(BufferedReader reader)
    {
        String line = "";
        // The maps are emptied first, so a load replaces the in-memory data rather than merging
        // with it.
        clearAll();
        try
        {
            if (!this.encrypted)
            {
                while ((line = reader.readLine()) != null)
                {
                    // A colon inside a value adds a token. "name:a:b" gives three tokens with an
                    // unknown tag, and the entry is dropped, so such values cannot round-trip.
                    String[] tokens = line.split(":");
                    if (tokens.length == 3)
                    {
                        if (tokens[2].equals("i"))
                        {
                            this.intValues.put(new String(tokens[0]), new ObfuscatedInt(Integer.valueOf(tokens[1]).intValue()));
                        }
                        else if (tokens[2].equals("f"))
                        {
                            this.floatValues.put(new String(tokens[0]), new ObfuscatedFloat(Float.valueOf(tokens[1]).floatValue()));
                        }
                        else if (tokens[2].equals("b"))
                        {
                            this.boolValues.put(new String(tokens[0]), Boolean.valueOf(tokens[1]));
                        }
                        else if (tokens[2].equals("s"))
                        {
                            this.stringDefaults.put(new String(tokens[0]), tokens[1]);
                        }
                    }
                    else if (tokens.length == 2)
                    {
                        this.strings.put(new String(tokens[0]), tokens[1]);
                    }
                    else if (tokens.length == 1)
                    {
                        // "key:" splits into a single token because split drops trailing empty
                        // strings, so the key comes back with an empty value.
                        this.strings.put(new String(tokens[0]), "");
                    }
                }
            }
            else
            {
                while ((line = reader.readLine()) != null)
                {
                	
                    // Each line is decoded on its own, which matches toSaveText encoding one entry
                    // per line.
                    String decodedLine = AdUtils.xorDecode(line, this.encryptionKey);
                    String[] tokens = decodedLine.split(":");
                    if (tokens.length == 3)
                    {
                        if (tokens[2].equals("i"))
                        {
                            this.intValues.put(new String(tokens[0]), new ObfuscatedInt(Integer.valueOf(tokens[1]).intValue()));
                        }
                        else if (tokens[2].equals("f"))
                        {
                            this.floatValues.put(new String(tokens[0]), new ObfuscatedFloat(Float.valueOf(tokens[1]).floatValue()));
                        }
                        else if (tokens[2].equals("b"))
                        {
                            this.boolValues.put(new String(tokens[0]), Boolean.valueOf(tokens[1]));
                        }
                        else if (tokens[2].equals("s"))
                        {
                            this.stringDefaults.put(new String(tokens[0]), tokens[1]);
                        }
                    }
                    else if (tokens.length == 2)
                    {
                        this.strings.put(new String(tokens[0]), tokens[1]);
                    }
                    else if (tokens.length == 1)
                    {
                        this.strings.put(new String(tokens[0]), "");
                    }
                }
            }
        }
        catch (Exception localException)
        {
            // A malformed number ends the loop here. Entries read before it stay, and the rest of
            // the file is skipped.
            Log.e(this.fileName, "[Exception] : " + localException.getMessage());
        }

        String checkStr = getString("_enc");
        boolean value = checkStr.equals("true");
    }
    
    private void saveAll(boolean useBuffer)
    {
        // This is set on every save before the write, so it is in memory even when saveDisabled is
        // on.
        this.putString("_enc", "true");

        if (this.extension.equals(".shr"))
        {
            ExpiryDate.getInstance();
            // The timestamp is colon-free because of the semicolon pattern, and
            // ExpiryDate.isExpired can read it back.
            this.putString("recDate", new SimpleDateFormat("yyyy-MM-dd HH;mm;ss").format(Calendar.getInstance().getTime()));
        }

        if(!this.saveDisabled)
        {
			if(this.useExternal)
			{
				// false means the file is overwritten with the full current contents rather than
				// appended to.
				writeToExternal(false);
			}
			else
			{
				writeToInternal(false);
			}
		}
    }
    
    private void putString(String key, String value)
    {
        this.strings.put(key, value);
    }
    
    private void clearAll()
    {
        this.strings.clear();
        this.intValues.clear();
        this.floatValues.clear();
        this.boolValues.clear();
        this.stringDefaults.clear();
    }

    /**
     * A missing key is stored with defValue, so the default is written out on the next save.
     */
    public final int getOrPutInt(String key, int defValue)
    {
        int value = 0;

        if (this.intValues.containsKey(key))
            value = ((ObfuscatedInt)this.intValues.get(key)).getValue();
        else
        {
            this.intValues.put(key, new ObfuscatedInt(defValue));
            value = defValue;
        }

        return value;
    }

    private String toSaveText()
    {
        StringBuffer output = new StringBuffer();

        String tokens = "";
        Iterator it;
        Map.Entry pairs;
        // Entries are written grouped by map in this order: strings, ints, floats, booleans,
        // stringDefaults. Within a map the order follows HashMap iteration and is not fixed.
        if (!this.encrypted)
        {
            it = this.strings.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                output.append((String) pairs.getKey() + ":");
                output.append((String) pairs.getValue() + "\n");
            }

            it = this.intValues.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                output.append((String) pairs.getKey() + ":");
                // The int is written through its wrapper's string form, which readEntries parses
                // back with Integer.valueOf.
                output.append(pairs.getValue() + ":i\n");
            }

            it = this.floatValues.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                output.append((String) pairs.getKey() + ":");
                output.append(pairs.getValue() + ":f\n");
            }

            it = this.boolValues.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                output.append((String) pairs.getKey() + ":");
                output.append(pairs.getValue() + ":b\n");
            }

            it = this.stringDefaults.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                output.append((String) pairs.getKey() + ":");
                output.append((String) pairs.getValue() + ":s\n");
            }
        }
        else
        {
        	// Records the key under saveName in SaveManager. enableEncryption looks it up there,
        	// so once a file has been saved its key is reused.
        	SaveManager.getInstance().saveValue(this.saveName, this.encryptionKey);
        	
            it = this.strings.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                tokens = (String) pairs.getKey() + ":" + (String) pairs.getValue();
                // Each entry becomes one encoded line so that readEntries can decode the file line
                // by line.
                output.append(AdUtils.xorEncodeToCodes(tokens, this.encryptionKey) + "\n");
            }

            it = this.intValues.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                tokens = (String) pairs.getKey() + ":" + pairs.getValue() + ":i";
                output.append(AdUtils.xorEncodeToCodes(tokens, this.encryptionKey) + "\n");
            }

            it = this.floatValues.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                tokens = (String) pairs.getKey() + ":" + pairs.getValue() + ":f";
                output.append(AdUtils.xorEncodeToCodes(tokens, this.encryptionKey) + "\n");
            }

            it = this.boolValues.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                tokens = (String) pairs.getKey() + ":" + pairs.getValue() + ":b";
                output.append(AdUtils.xorEncodeToCodes(tokens, this.encryptionKey) + "\n");
            }

            it = this.stringDefaults.entrySet().iterator();
            while (it.hasNext())
            {
                pairs = (Map.Entry)it.next();
                tokens = (String) pairs.getKey() + ":" + (String) pairs.getValue() + ":s";
                output.append(AdUtils.xorEncodeToCodes(tokens, this.encryptionKey) + "\n");
            }
        }
        
        return output.toString();
    }
    
    /**
     * Turns on encrypted mode and picks the key: the one SaveManager already holds for saveName,
     * or else one derived from salt and YoActivity.userKey with every '-' removed. Returns this
     * for chaining, as in enableEncryption(salt).load().
     */
    public final SaveFile enableEncryption(String salt) 
    {
    	this.encrypted = true;
    	
    	String key = (String) SaveManager.getInstance().values.get(saveName);

    	if(key == null)
    	{
    		this.encryptionKey = AdUtils.xorEncodeToCodes(salt, YoActivity.userKey).replaceAll("-", "");
    	}
    	else
    	{
    		this.encryptionKey = key;
    	}

        return this;
    }

    public void save()
    {
        saveAll(false);
    }
    
    /**
     * Writes to the strings map that getString reads, then saves the whole file at once.
     */
    public final void setStringAndSave(String key, String value)
    {
    	putString(key, value);
    	saveAll(false);
    }
    
    public final void setObfuscatedInt(String key, ObfuscatedInt value)
    {
        // Stores a new wrapper built from value, not value itself.
        this.intValues.put(key, new ObfuscatedInt(value));
    }
    
    protected final void writeToInternal(boolean useBuffer)
    {
        FileOutputStream fos = null;
        try
        {
            // useBuffer selects append mode; mode 0 is MODE_PRIVATE, which truncates the file
            // first.
            if (useBuffer)
            {
                fos = YoActivity.getInstance().openFileOutput(this.fileName, Context.MODE_APPEND);
            }
            else
            {
                fos = YoActivity.getInstance().openFileOutput(this.fileName, 0);
            }
            
            fos.write(toSaveText().getBytes());
            fos.close();
        }
        catch (Exception e)
        {
            Log.e(this.fileName, "[Exception] : " + e.getMessage());
        }
        finally
        {
            try
            {
                if (fos != null)
                    fos.close();
            }
            catch (Exception e) { }
        }
    }
    
    /**
     * Reads only the strings map. A missing key returns the text "null", not a null reference.
     */
    public final String getString(String key)
    {
        String value = (String)this.strings.get(key);

        return value != null ? value : "null";
    }
    
    /**
     * Reads stringDefaults, which setString fills. A missing key is stored with defValue so it is
     * saved next time.
     */
    public final String getStringOrDefault(String key, String defValue)
    {
        String result = "";

        if (this.stringDefaults.containsKey(key))
            result = (String)this.stringDefaults.get(key);
        else
        {
            this.stringDefaults.put(key, defValue);
            result = defValue;
        }

        return result;
    }
    
    public SaveFile load() {
        return this.useExternal ? loadExternal() : loadInternal();
    }
    
    public final void setInt(String key, int value)
    {
        this.intValues.put(key, new ObfuscatedInt(value));
    }
    
    protected final void writeToExternal(boolean useBuffer)
    {
        BufferedWriter out = null;
        try
        {
            String state;

            // When external storage reports removed, the save is skipped with no log.
            if ((state =  Environment.getExternalStorageState()).equals("removed"))
                return;
            else
            {
            	File rootPath = Environment.getExternalStorageDirectory();
            	// Files sit in a fixed folder under the external storage root, with one subfolder
            	// per folderName.
            	String assetPath = rootPath.getPath() + "/Android/data/com.welmelor/" + this.folderName;
	            
	            File dir = new File(assetPath);
	            // Creates the folder chain on the first save so that FileWriter can open the file.
	            if(!dir.exists())
	            	dir.mkdirs();

                // The second argument appends when true; saveAll always passes false, which
                // replaces the file.
                FileWriter fw = new FileWriter(assetPath + "/" + this.fileName, useBuffer);
                out = new BufferedWriter(fw);

                StringBuffer output = new StringBuffer();

                output.append(toSaveText());

                out.write(output.toString());
                out.close();
            }
        }
        catch (Exception e)
        {
            Log.e(this.fileName, "[Exception] : " + e.getMessage());
        }
        finally
        {
            try
            {
                if (out != null)
                    out.close();
            }
            catch (Exception e) { }
        }
    }
    
    /**
     * Reading a missing key stores it as 0.
     */
    public final int getInt(String key)
    {
        return getOrPutInt(key, 0);
    }
    
    protected final SaveFile loadInternal()
    {
        try
        {
            FileInputStream fis = YoActivity.getInstance().openFileInput(this.fileName);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            
            // If the file does not exist, openFileInput throws and the maps keep their earlier
            // contents, unlike loadExternal, which clears them.
            readEntries(br);
            fis.close();
        }
        catch (Exception e)
        {
            Log.e(this.fileName, "[Exception] : " + e.getMessage());
        }
        
        return this;
    }
    
    /**
     * Writes to stringDefaults, not strings, and does not save; getStringOrDefault reads it back.
     */
    public final void setString(String key, String value)
    {
        this.stringDefaults.put(key, value);
    }
    
    protected final SaveFile loadExternal()
    {
        try
        {
            String state;
            
            if ((state = Environment.getExternalStorageState()).equals("removed"))
            {
                Log.e(this.fileName, "No SD card avaliable");
                return this;
            }
            else	// SDcard present
            {
	            File rootPath = Environment.getExternalStorageDirectory();	// get the path for SDcard
	            String assetPath = rootPath.getPath() + "/Android/data/com.welmelor/" + this.folderName;
	            
	            File dir = new File(assetPath);
	            if(!dir.exists())
	            {
	            	// A missing folder means nothing was ever saved there, so the maps are emptied
	            	// to match.
	            	Log.e(this.fileName, "Path does not exist");
	            	clearAll();
	            }
	            else
	            {
                    FileReader fr = new FileReader(assetPath + "/" + this.fileName);
                    
                    readEntries(new BufferedReader(fr));
	                fr.close();
	            }
            }
        }
        catch (FileNotFoundException e)
        {
            // A missing file or any other failure also leaves the maps empty. Errors while parsing
            // lines are caught inside readEntries and never reach here.
            Log.e(this.fileName, "[Exception] : " + e.getMessage());
            clearAll();
        }
        catch (IOException e)
        {
            Log.e(this.fileName, "[Exception] : " + e.getMessage());
            clearAll();
        }
        catch (Exception e)
        {
            Log.e(this.fileName, "[Exception] : " + e.getMessage());
            clearAll();
        }
        
        return this;
    }
}
