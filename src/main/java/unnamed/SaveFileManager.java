/*
 * A single registry of SaveFile objects keyed by name. createInstance fixes the base name once.
 * openFile, getFile and openRecord return the cached object when the name is already present and
 * create it otherwise. The cache ignores extension and type, so the first call for a name decides
 * what every later call gets. SaveFile constructors read the base name back through getInstance,
 * so createInstance must run before any file is opened.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class SaveFileManager
{
    private static SaveFileManager instance = null;
    private SaveFile infoFile;
    
    private HashMap files;
    private String baseName;
    
    private SaveFileManager(String baseName)
    {
        this.files = new HashMap();
        new ArrayList();
        this.baseName = baseName;
    }
    
    public static SaveFileManager getInstance()
    {
        // Returns null until createInstance has run.
        return instance;
    }
    
    public static SaveFileManager createInstance(String baseName)
    {
        // Later calls keep the first base name and ignore their argument.
        if ((instance == null))
        {
            instance = new SaveFileManager(baseName);
        }
        
        return instance;
    }
    
    public final synchronized SaveFile openFile(String name, String extension)
    {
        if (this.files.containsKey(name))
        {
            return (SaveFile)this.files.get(name);
        }
        
        SaveFile temp;
        this.files.put(name, temp = new SaveFile(name, extension));
        
        return temp;
    }
    
    public final synchronized SaveFile getFile(String name)
    {
        if (this.files.containsKey(name))
        {
            return (SaveFile)this.files.get(name);
        }

        SaveFile temp;
        this.files.put(name, temp = new SaveFile(name));

        return temp;
    }

    public final synchronized void initInfoFile()
    {
        // The info file uses the base name with .ifo, is encrypted with the base name as salt, and
        // is stored in a fixed folder instead of the base-name folder.
        this.infoFile = openFile(this.baseName, ".ifo");
        this.infoFile.enableEncryption(this.baseName);
        this.infoFile.folderName = "YoWallet";
        SaveManager.getInstance();
    }
    
    public final String getBaseName()
    {
        return this.baseName;
    }

    public final synchronized SaveFile openRecord(String directory)
    {
        if (this.files.containsKey(directory))
            return (SaveFile)this.files.get(directory);

        FirstRunState temp;
        this.files.put(directory, temp = new FirstRunState(directory));

        return temp;
    }

    /**
     * Returns null for an unknown name instead of creating a file.
     */
    public final synchronized SaveFile peekFile(String name)
    {
        return (SaveFile) this.files.get(name);
    }
}
