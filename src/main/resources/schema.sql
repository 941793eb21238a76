CREATE SCHEMA IF NOT EXISTS unico;
CREATE SCHEMA IF NOT EXISTS eloarquivo;
CREATE SCHEMA IF NOT EXISTS adm_aud;
CREATE ALIAS IF NOT EXISTS TIRAACENTO FOR 'br.com.ralronex.adm.utils.function.FunctionsDatabaseUtils.tiraAcento';
CREATE ALIAS IF NOT EXISTS UNACCENT FOR 'br.com.ralronex.adm.utils.function.FunctionsDatabaseUtils.unaccent';
CREATE ALIAS IF NOT EXISTS REGEXMATCH FOR 'br.com.ralronex.adm.utils.function.FunctionsDatabaseUtils.regexMatch';
