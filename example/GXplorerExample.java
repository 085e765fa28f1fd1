/* The example's host. In a GeneXus web application an HTTP service reads the request's post info, hands it to a _logic
   procedure and answers with its XML; that host is not rebuilt here: this class does its part from the command line.
   Usage: GXplorerExample <chart|pivottabledata|pivottablemetadata> <post-info.json> <base path> */
import com.genexus.ModelContext;

import java.nio.file.Files;
import java.nio.file.Path;

public final class GXplorerExample
{
   public static void main( String[] args ) throws Exception
   {
      String postInfo = Files.readString(Path.of(args[1]));
      ModelContext context = new ModelContext(GXplorerExample.class);
      String[] trace = {""};
      String[] xml = {""};
      int[] errId = {0};
      String[] errDsc = {""};
      switch ( args[0] )
      {
         case "chart":
            Sdtgxpl_ChartDataPostInfo chart = new Sdtgxpl_ChartDataPostInfo(-1, context);
            chart.fromJSonString(postInfo);
            new gxpl_getdataforchart_logic(-1, context).execute(chart, args[2], xml, errId, errDsc);
            break;
         case "pivottabledata":
            Sdtgxpl_PivottableDataPostInfo data = new Sdtgxpl_PivottableDataPostInfo(-1, context);
            data.fromJSonString(postInfo);
            new gxpl_getdataforpivottable_logic(-1, context).execute(data, args[2], trace, xml, errId, errDsc);
            break;
         case "pivottablemetadata":
            Sdtgxpl_PivottableMetadataPostInfo metadata = new Sdtgxpl_PivottableMetadataPostInfo(-1, context);
            metadata.fromJSonString(postInfo);
            new gxpl_getmetadataforpivottable_logic(-1, context).execute(metadata, args[2], trace, xml, errId, errDsc);
            break;
         default:
            throw new IllegalArgumentException("Unknown service " + args[0]);
      }
      System.out.println(xml[0]);
      System.err.print(trace[0]);
      if ( errId[0] != 0 )
      {
         System.err.println("Error " + errId[0] + ": " + errDsc[0]);
         System.exit(1);
      }
   }
}
