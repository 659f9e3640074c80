package app.trackselection;

import com.google.android.exoplayer2.trackselection.c_2;

import java.util.Arrays;

public final class TrackSelectionArray
{
    public final int length;
    private int hashCodeCache;
    private final c_2[] trackSelections;

    public TrackSelectionArray(c_2... trackSelections)
    {
        // The given array is stored without copying. getTrackSelections hands out a copy instead.
        this.trackSelections = trackSelections;
        this.length = trackSelections.length;
    }

    public c_2 get(int index)
    {
        return this.trackSelections[index];
    }

    public c_2[] getTrackSelections()
    {
        return (c_2[]) this.trackSelections.clone();
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || TrackSelectionArray.class != obj.getClass())
        {
            return false;
        }
        // Element-wise, so the result depends on each selection's own equals.
        return Arrays.equals(this.trackSelections, ((TrackSelectionArray) obj).trackSelections);
    }

    public int hashCode()
    {
        if (this.hashCodeCache == 0)
        {
            // 0 marks "not yet computed". Hashes that work out to 0 are recomputed on each call.
            this.hashCodeCache = 527 + Arrays.hashCode(this.trackSelections);
        }
        return this.hashCodeCache;
    }
}
