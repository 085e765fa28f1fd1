/*
 * Maps a conditional-style operator name to SQL-style comparison symbols, returned in element 0 of
 * two caller arrays. Single comparisons fill only the first symbol, while an interval needs two,
 * one for each bound.
 */
import com.genexus.GXProcedure;
import com.genexus.GXutil;
import com.genexus.ModelContext;

public final  class gxpl_translatecondstylesoperators extends GXProcedure
{
   public gxpl_translatecondstylesoperators( int remoteHandle ,
                                             ModelContext context )
   {
      super( remoteHandle, context, "" );
   }

   public void execute( String aOperator ,
                        String[] aOp1 ,
                        String[] aOp2 )
   {
      execute_int(aOperator, aOp1, aOp2);
   }

   private void execute_int( String aOperator ,
                             String[] aOp1 ,
                             String[] aOp2 )
   {
      operator = aOperator;
      op1Out = aOp1;
      op2Out = aOp2;
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      // Names are compared case-sensitively, so an unknown name such as "equal" leaves both
      // outputs at the empty strings set by initialize.
      if ( GXutil.strcmp(operator, "Equal") == 0 )
      {
         op1 = "=" ;
      }
      else if ( GXutil.strcmp(operator, "NotEqual") == 0 )
      {
         op1 = "<>" ;
      }
      else if ( GXutil.strcmp(operator, "LessThan") == 0 )
      {
         op1 = "<" ;
      }
      else if ( GXutil.strcmp(operator, "LessOrEqualThan") == 0 )
      {
         op1 = "<=" ;
      }
      else if ( GXutil.strcmp(operator, "GreaterThan") == 0 )
      {
         op1 = ">" ;
      }
      else if ( GXutil.strcmp(operator, "GreaterOrEqualThan") == 0 )
      {
         op1 = ">=" ;
      }
      else if ( GXutil.strcmp(operator, "Interval") == 0 )
      {
         // An interval becomes a closed range: a value v matches when v >= low and v <= high, with
         // low and high the two bounds. Every other operator leaves op2 empty.
         op1 = ">=" ;
         op2 = "<=" ;
      }
      cleanup();
   }

   protected void cleanup( )
   {
      op1Out[0] = op1;
      op2Out[0] = op2;
      CloseOpenCursors();
      exitApplication();
   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      op1 = "" ;
      op2 = "" ;
      Gx_err = (short)(0) ;
   }

   private short Gx_err ;
   private String operator ;
   private String op1 ;
   private String op2 ;
   private String[] op1Out ;
   private String[] op2Out ;
}
