/*
 * Decides the true or false switch for SQL parameter binding and returns it through the
 * one-element holder, or from executeUdp.
 */
import com.genexus.GXProcedure;
import com.genexus.ModelContext;
import com.genexus.util.GXFile;

public final  class gxpl_useparameterbinding extends GXProcedure
{
   public gxpl_useparameterbinding( int remoteHandle )
   {
      super( remoteHandle, new ModelContext( gxpl_useparameterbinding.class ), "" );
   }

   public gxpl_useparameterbinding( int remoteHandle ,
                                    ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public boolean executeUdp( String aP0 )
   {
      resultOut = new boolean[] {false};
      execute(aP0, resultOut);
      return resultOut[0] ;
   }

   public void execute( String aP0 ,
                        boolean[] aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( String aP0 ,
                             boolean[] aP1 )
   {
      this.basePath = aP0;
      this.resultOut = aP1;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      /* Binding is enabled by the presence of a marker file under the base path */
      file.setSource( basePath+"gxpl_UseParameterBinding");
      // A missing file, or a base path without its trailing separator, yields false.
      useParameterBinding = file.exists() ;
      cleanup();
   }

   protected void cleanup( )
   {
      this.resultOut[0] = useParameterBinding;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      file = new GXFile();
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String basePath ;
   private boolean useParameterBinding ;
   private GXFile file ;
   private boolean[] resultOut ;
}
