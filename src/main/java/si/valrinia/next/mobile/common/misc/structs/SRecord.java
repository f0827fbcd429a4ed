/*
 * Pairs one metadata tag with a row of string cells and lets callers iterate the cells or print
 * the row.
 */
package si.valrinia.next.mobile.common.misc.structs;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class SRecord
    implements Iterable<String>
{
    private String metadata;
    private List<String> data;


    public SRecord(String metadata, List<String> data)
    {
        super();
        this.metadata = metadata;
        this.data = data;
    }


    public String getMetadata() { return metadata; }

    public List<String> getData() { return data; }

    /**
     * Throws NullPointerException when the record was built with null metadata.
     */
    public boolean isHeaderSpanRow() { return metadata.equals("HeaderSpan"); }


    @Override
    public Iterator<String> iterator()
    {
        return new Iterator<String>()
        {
            private int pos = 0;

            @Override
            public boolean hasNext() { return (pos < getCount()) && (data.get(pos) != null); }

            // This does not check hasNext; calling it past the end makes data.get throw
            // IndexOutOfBoundsException.
            @Override
            public String next() { return data.get(pos++); }

            @Override
            public void remove() { throw new UnsupportedOperationException(); }
        };
    }

    @Override
    public String toString()
    {
        return "{ Metadata: " + metadata + ", Data: " + Arrays.toString(data.toArray()) + " }";
    }


    private int getCount() { return data.size(); }
}
